package GalriRel.Configs;

import java.io.Serializable;

/**
 * Абонент адресной книги: имя (subject), адрес eMail (body), перевод в транслит (repeat) и
 * длина частей при разбивке сообщения (interval, 0 - не разбивать).
 */
public class SendParams implements Serializable
{
  static final long serialVersionUID = 100;

  private String subject;
  private String body;
  private boolean repeat;
  private int interval;

  public String getSubject ()
  {
    return subject;
  }

  public void setSubject (String subject)
  {
    this.subject = subject;
  }

  public String getBody ()
  {
    return body;
  }

  public void setBody (String body)
  {
    this.body = body;
  }

  public boolean getRepeat ()
  {
    return repeat;
  }

  public void setRepeat (boolean repeat)
  {
    this.repeat = repeat;
  }

  public int getInterval ()
  {
    return interval;
  }

  public void setInterval (int interval)
  {
    this.interval = interval;
  }
}
