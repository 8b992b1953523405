package GalriRel.Configs;

import java.io.Serializable;
import java.util.Vector;

/**
 * Настройки программы, записываемые целиком в файл конфигурации: отправитель, сервер SMTP,
 * размер истории, адресные книги (MailGroup), шаблоны (Contact) и история (SentMessage).
 */
public class Settings implements Serializable
{
  static final long serialVersionUID = 100;

  private String sender = "";
  private String host = "";
  /**
   * Enforced only in addToHistory; a limit of 0 leaves the history empty after every add.
   */
  private int historyLimit = 100;
  private Vector groups = new Vector ();
  private Vector contacts = new Vector ();
  private Vector sentHistory = new Vector ();

  public Settings ()
  {
    // одна пустая адресная книга: список книг не бывает пустым...
    MailGroup group = new MailGroup ();
    group.setName ("Основная");
    groups.add (group);
  }

  public String getSender ()
  {
    return sender;
  }

  public void setSender (String sender)
  {
    this.sender = sender;
  }

  public String getHost ()
  {
    return host;
  }

  public void setHost (String host)
  {
    this.host = host;
  }

  public int getHistoryLimit ()
  {
    return historyLimit;
  }

  public void setHistoryLimit (int historyLimit)
  {
    this.historyLimit = historyLimit;
  }

  public Vector getGroups ()
  {
    return groups;
  }

  public void setGroups (Vector groups)
  {
    // Replaces the one-book default wholesale, so a caller passing a list keeps the non-empty rule
    // itself.
    this.groups = groups;
  }

  /**
   * Returns the live Vector, so moveTemplateUp, moveTemplateDown and callers all edit the same
   * list.
   */
  public Vector getTemplates ()
  {
    return contacts;
  }

  /**
   * Oldest first; the history table shows it reversed.
   */
  public Vector getSentHistory ()
  {
    return sentHistory;
  }

  // Добавление в конец истории; самые старые удаляются сверх historyLimit...
  public void addToHistory (SentMessage message)
  {
    sentHistory.add (message);
    // With limit 100 and 101 entries, one pass removes index 0, the oldest message.
    while (sentHistory.size () > historyLimit)
      sentHistory.remove (0);
  }

  // Шаблон на одну позицию к началу списка (кнопка "вверх")...
  public void moveTemplateUp (int index)
  {
    if ((index > 0) && (index < contacts.size ()))
      contacts.add (index - 1, contacts.remove (index));
  }

  // Шаблон на одну позицию к концу списка (кнопка "вниз")...
  public void moveTemplateDown (int index)
  {
    if ((index >= 0) && (index < contacts.size () - 1))
      contacts.add (index + 1, contacts.remove (index));
  }
}
