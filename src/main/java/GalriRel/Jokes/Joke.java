/*
 * Serializable record of one joke: a header, a subject and a Vector of body lines, written and
 * read by JokeStore.
 */
package GalriRel.Jokes;

import java.io.Serializable;
import java.util.Vector;

public class Joke implements Serializable
{
  /**
   * Serialized files read back only while this value matches.
   */
  static final long serialVersionUID = 100;

  private String header;
  private String subject;
  private Vector lines = new Vector ();

  public String getHeader ()
  {
    return header;
  }

  public void setHeader (String header)
  {
    this.header = header;
  }

  public String getSubject ()
  {
    return subject;
  }

  public void setSubject (String subject)
  {
    this.subject = subject;
  }

  /**
   * Returns the live Vector, so callers add body lines to it directly.
   */
  public Vector getLines ()
  {
    return lines;
  }
}
