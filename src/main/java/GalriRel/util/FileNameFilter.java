package GalriRel.util;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Отбор файлов по маскам вида "*.jtxt" ('*' - любые символы).
 */
public class FileNameFilter implements FilenameFilter
{
  private String[] patterns;

  public FileNameFilter (String[] masks)
  {
    patterns = new String[masks.length];
    // Each mask becomes a quoted regex with '*' reopened as '.*': "*.jtxt" becomes
    // \Q\E.*\Q.jtxt\E, matched against the whole name.
    for (int i = 0; i < masks.length; i++)
      patterns[i] = ("\\Q" + masks[i] + "\\E").replace ("*", "\\E.*\\Q");
  }

  public boolean accept (File dir, String name)
  {
    for (int i = 0; i < patterns.length; i++)
      if (name.matches (patterns[i]))
        return true;
    return false;
  }
}
