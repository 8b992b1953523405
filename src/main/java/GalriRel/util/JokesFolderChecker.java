package GalriRel.util;

import java.io.File;

/**
 * Проверка папки с файлами развлечений; отсутствующая папка создается.
 */
public class JokesFolderChecker
{
  public static boolean checkFolder (String folder)
  {
    File file = new File (folder);
    if (!file.exists ())
      file.mkdirs ();
    // False if mkdirs failed or the path names an existing file.
    return file.isDirectory ();
  }
}
