/*
 * Packages the resources with aapt, dumps the resource table, and asserts that each public field
 * of both string-id classes names a string entry whose id is the field's value.
 */
package com.google.android.gms;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.junit.Test;

public class StringIdsTest
{
  @Test
  public void everyIdOfBothClassesNamesItsString() throws Exception
  {
    Process aapt = new ProcessBuilder("sh", "-c", "aapt package -f -M src/main/AndroidManifest.xml -S src/main/res"
        + " -F target/res.apk && aapt dump resources target/res.apk").redirectErrorStream(true).start();
    String table = new String(aapt.getInputStream().readAllBytes());
    // The dump doubles as the failure message, so aapt's errors show on a nonzero exit.
    assertEquals(table, 0, aapt.waitFor());
    for (Class<?> ids : new Class<?>[] {R$string.class, com.google.android.gms.ads.R$string.class})
      for (Field id : ids.getFields())
      {
        // A field named ok with value 0x7f0a0001 gives "0x7f0a0001
        // com.google.android.gms:string/ok:".
        String entry = String.format("0x%08x com.google.android.gms:string/%s:", id.getInt(null), id.getName());
        assertTrue(ids.getName() + " lacks " + entry, table.contains(entry));
      }
  }
}
