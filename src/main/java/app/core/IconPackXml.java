package app.core;

import android.content.pm.PackageManager;
import android.content.res.Resources;

import org.xmlpull.v1.XmlPullParser;

public final class IconPackXml {
  private IconPackXml() {
  }

  /** A parser over the pack's res/xml/name, or null when the pack or the file is missing. */
  public static XmlPullParser openParser(IconPack pack, String name) {
    try {
      Resources res = pack.context.getPackageManager().getResourcesForApplication(pack.packageName);
      int id = res.getIdentifier(name, "xml", pack.packageName);
      return id == 0 ? null : res.getXml(id);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }
}
