/*
 * Holds fifty shared, mutable string slots as public static fields in groups of ten; the class has
 * no methods and no initial values, so every slot reads as null until some caller assigns it.
 */
package app.settings;

/**
 * Instances carry no state, so all access goes through the class, and any thread may read or
 * overwrite a slot without synchronization.
 */
public class AppStrings {
  /**
   * No initializer, so the value is null until assigned; the numbered names say nothing of
   * content, so check the code that assigns a slot before relying on it.
   */
  static public String stringField01;
  static public String stringField02;
  static public String stringField03;
  static public String stringField04;
  static public String stringField05;
  static public String stringField06;
  static public String stringField07;
  static public String stringField08;
  static public String stringField09;
  static public String stringField10;

  static public String stringField11;
  static public String stringField12;
  static public String stringField13;
  static public String stringField14;
  static public String stringField15;
  static public String stringField16;
  static public String stringField17;
  static public String stringField18;
  static public String stringField19;
  static public String stringField20;

  static public String stringField21;
  static public String stringField22;
  static public String stringField23;
  static public String stringField24;
  static public String stringField25;
  static public String stringField26;
  static public String stringField27;
  static public String stringField28;
  static public String stringField29;
  static public String stringField30;

  static public String stringField31;
  static public String stringField32;
  static public String stringField33;
  static public String stringField34;
  static public String stringField35;
  static public String stringField36;
  static public String stringField37;
  static public String stringField38;
  static public String stringField39;
  static public String stringField40;

  static public String stringField41;
  static public String stringField42;
  static public String stringField43;
  static public String stringField44;
  static public String stringField45;
  static public String stringField46;
  static public String stringField47;
  static public String stringField48;
  static public String stringField49;
  static public String stringField50;
}
