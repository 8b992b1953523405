/*
 * Supplies the suffix used to name serialized joke files.
 */
package GalriRel.Jokes;

public class JokeDirectory
{
  public static String getExtension ()
  {
    return "jokes";
  }
}
