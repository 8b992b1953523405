package GalriRel.Configs;

import java.io.Serializable;
import java.util.Vector;

/**
 * Адресная книга: наименование и список абонентов (SendParams).
 */
public class MailGroup implements Serializable
{
  /**
   * Shared value 100 across the config classes; changing it breaks reading saved MailGroup
   * objects.
   */
  static final long serialVersionUID = 100;

  private String name;
  private Vector entries = new Vector ();

  public String getName ()
  {
    return name;
  }

  public void setName (String name)
  {
    this.name = name;
  }

  /**
   * Returns the live Vector, so callers add and remove entries directly.
   */
  public Vector getEntries ()
  {
    return entries;
  }

  // Индексы вне списка (и -1 без выбора) ничего не меняют...
  public void moveEntryUp (int entry)
  {
    if ((entry > 0) && (entry < entries.size ()))
      entries.add (entry - 1, entries.remove (entry));
  }

  /**
   * The last index is ignored like out-of-range ones: with 3 entries, 0 and 1 move down, 2 stays.
   */
  public void moveEntryDown (int entry)
  {
    if ((entry >= 0) && (entry < entries.size () - 1))
      entries.add (entry + 1, entries.remove (entry));
  }
}
