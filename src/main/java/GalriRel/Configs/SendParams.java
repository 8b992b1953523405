package GalriRel.Configs;

import java.io.Serializable;

/**
 * Абонент адресной книги: имя (subject), адрес eMail (body), перевод в транслит (repeat) и
 * длина частей при разбивке сообщения (interval, 0 - не разбивать).
 */
public class SendParams implements Serializable
{
  /**
   * Changing this value makes saved recipients unreadable on deserialization.
   */
  static final long serialVersionUID = 100;

  private String subject;
  private String body;
  private boolean repeat;
  /**
   * Defaults to 0 and repeat to false, so a new recipient is neither split nor transliterated.
   */
  private int interval;

  public String getName ()
  {
    return subject;
  }

  public void setName (String subject)
  {
    this.subject = subject;
  }

  public String getAddress ()
  {
    return body;
  }

  public void setAddress (String body)
  {
    this.body = body;
  }

  public boolean getTranslit ()
  {
    return repeat;
  }

  public void setTranslit (boolean repeat)
  {
    this.repeat = repeat;
  }

  public int getSplitLength ()
  {
    return interval;
  }

  public void setSplitLength (int interval)
  {
    this.interval = interval;
  }
}
