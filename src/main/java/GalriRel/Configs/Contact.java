package GalriRel.Configs;

import java.io.Serializable;

/**
 * Шаблон сообщения: тема (name) и текст (address).
 */
public class Contact implements Serializable
{
  /**
   * Changing this value makes Contact objects serialized earlier fail to deserialize.
   */
  static final long serialVersionUID = 100;

  private String name;
  private String address;

  public String getTopic ()
  {
    return name;
  }

  public void setTopic (String name)
  {
    this.name = name;
  }

  public String getText ()
  {
    return address;
  }

  public void setText (String address)
  {
    this.address = address;
  }
}
