package GalriRel.Configs;

import java.io.Serializable;

/**
 * Шаблон сообщения: тема (name) и текст (address).
 */
public class Contact implements Serializable
{
  static final long serialVersionUID = 100;

  private String name;
  private String address;

  public String getName ()
  {
    return name;
  }

  public void setName (String name)
  {
    this.name = name;
  }

  public String getAddress ()
  {
    return address;
  }

  public void setAddress (String address)
  {
    this.address = address;
  }
}
