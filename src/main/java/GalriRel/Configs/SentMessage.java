package GalriRel.Configs;

import java.io.Serializable;
import java.util.Date;

/**
 * Отправленное сообщение в истории: адресная книга (recipient), имя абонента (subject), его
 * адрес (text), тема (result), текст (note) и время отправки.
 */
public class SentMessage implements Serializable
{
  static final long serialVersionUID = 100;

  private String recipient;
  private String subject;
  private String text;
  private String result;
  private String note;
  /**
   * Set when the object is built; deserialization restores the stored time instead of taking a new
   * one.
   */
  private Date timestamp = new Date ();

  /**
   * Parameters land in fields with unrelated names: groupName to recipient, topic to result,
   * message to note.
   */
  public SentMessage (String groupName, String recipientName, String recipientAddress, String topic, String message)
  {
    recipient = groupName;
    subject = recipientName;
    text = recipientAddress;
    result = topic;
    note = message;
  }

  public String getGroupName ()
  {
    return recipient;
  }

  public String getRecipientName ()
  {
    return subject;
  }

  public String getRecipientAddress ()
  {
    return text;
  }

  public String getTopic ()
  {
    return result;
  }

  public String getMessage ()
  {
    return note;
  }

  public Date getTimestamp ()
  {
    return timestamp;
  }
}
