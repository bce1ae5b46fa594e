/*
 * Holds one name/value pair for a subnet-mask choice. getMaskCombList builds a new list of 25 such
 * pairs on every call, from prefix length 32 down to 8. Each name is the dotted-decimal mask
 * followed by its prefix length in parentheses. Each value is the dotted-decimal mask alone.
 * Because the objects are created on each call, a caller can change its list without affecting
 * other callers.
 */
package com.hs.atic.util;

import java.util.ArrayList;
import java.util.List;

public class MaskCombClass {
  private String name;

  private String value;

  /**
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * @param name the name to set
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * @return the value
   */
  public String getValue() {
    return value;
  }

  /**
   * @param value the value to set
   */
  public void setValue(String value) {
    this.value = value;
  }

  /**
   * the selectable masks from /32 to /8
   */
  public static List<MaskCombClass> getMaskCombList() {
    // One object per prefix length from 32 (mask1) to 8 (mask25); the number after "mask" is 33
    // minus the prefix length.
    MaskCombClass mask1 = new MaskCombClass();
    MaskCombClass mask2 = new MaskCombClass();
    MaskCombClass mask3 = new MaskCombClass();
    MaskCombClass mask4 = new MaskCombClass();
    MaskCombClass mask5 = new MaskCombClass();
    MaskCombClass mask6 = new MaskCombClass();
    MaskCombClass mask7 = new MaskCombClass();
    MaskCombClass mask8 = new MaskCombClass();
    MaskCombClass mask9 = new MaskCombClass();
    MaskCombClass mask10 = new MaskCombClass();
    MaskCombClass mask11 = new MaskCombClass();
    MaskCombClass mask12 = new MaskCombClass();
    MaskCombClass mask13 = new MaskCombClass();
    MaskCombClass mask14 = new MaskCombClass();
    MaskCombClass mask15 = new MaskCombClass();
    MaskCombClass mask16 = new MaskCombClass();
    MaskCombClass mask17 = new MaskCombClass();
    MaskCombClass mask18 = new MaskCombClass();
    MaskCombClass mask19 = new MaskCombClass();
    MaskCombClass mask20 = new MaskCombClass();
    MaskCombClass mask21 = new MaskCombClass();
    MaskCombClass mask22 = new MaskCombClass();
    MaskCombClass mask23 = new MaskCombClass();
    MaskCombClass mask24 = new MaskCombClass();
    MaskCombClass mask25 = new MaskCombClass();

    mask1.setName("255.255.255.255(32)");
    mask1.setValue("255.255.255.255");

    // Prefix 31 leaves one zero bit, so the last octet is 11111110 in binary, which is 254.
    mask2.setName("255.255.255.254(31)");
    mask2.setValue("255.255.255.254");

    mask3.setName("255.255.255.252(30)");
    mask3.setValue("255.255.255.252");

    mask4.setName("255.255.255.248(29)");
    mask4.setValue("255.255.255.248");

    mask5.setName("255.255.255.240(28)");
    mask5.setValue("255.255.255.240");

    // Prefix 27 sets 3 bits of the last octet: 11100000 in binary, which is 224.
    mask6.setName("255.255.255.224(27)");
    mask6.setValue("255.255.255.224");

    mask7.setName("255.255.255.192(26)");
    mask7.setValue("255.255.255.192");

    mask8.setName("255.255.255.128(25)");
    mask8.setValue("255.255.255.128");

    // Prefix 24 fills the first three octets (24 = 3 × 8) and leaves the last octet at 0.
    mask9.setName("255.255.255.0(24)");
    mask9.setValue("255.255.255.0");

    mask10.setName("255.255.254.0(23)");
    mask10.setValue("255.255.254.0");

    mask11.setName("255.255.252.0(22)");
    mask11.setValue("255.255.252.0");

    mask12.setName("255.255.248.0(21)");
    mask12.setValue("255.255.248.0");

    // Prefix 20 fills two octets and sets 4 bits of the third: 11110000 in binary, which is 240.
    mask13.setName("255.255.240.0(20)");
    mask13.setValue("255.255.240.0");

    mask14.setName("255.255.224.0(19)");
    mask14.setValue("255.255.224.0");

    mask15.setName("255.255.192.0(18)");
    mask15.setValue("255.255.192.0");

    mask16.setName("255.255.128.0(17)");
    mask16.setValue("255.255.128.0");

    mask17.setName("255.255.0.0(16)");
    mask17.setValue("255.255.0.0");

    mask18.setName("255.254.0.0(15)");
    mask18.setValue("255.254.0.0");

    mask19.setName("255.252.0.0(14)");
    mask19.setValue("255.252.0.0");

    mask20.setName("255.248.0.0(13)");
    mask20.setValue("255.248.0.0");

    mask21.setName("255.240.0.0(12)");
    mask21.setValue("255.240.0.0");

    mask22.setName("255.224.0.0(11)");
    mask22.setValue("255.224.0.0");

    mask23.setName("255.192.0.0(10)");
    mask23.setValue("255.192.0.0");

    mask24.setName("255.128.0.0(9)");
    mask24.setValue("255.128.0.0");

    // Prefix 8 fills only the first octet; this is the shortest mask offered.
    mask25.setName("255.0.0.0(8)");
    mask25.setValue("255.0.0.0");

    // Entries are added in insertion order, so index 0 is /32 and index 24 is /8, giving a list in
    // descending prefix length.
    List<MaskCombClass> MaskList = new ArrayList<MaskCombClass>();

    MaskList.add(mask1);
    MaskList.add(mask2);
    MaskList.add(mask3);
    MaskList.add(mask4);
    MaskList.add(mask5);
    MaskList.add(mask6);
    MaskList.add(mask7);
    MaskList.add(mask8);
    MaskList.add(mask9);
    MaskList.add(mask10);
    MaskList.add(mask11);
    MaskList.add(mask12);
    MaskList.add(mask13);
    MaskList.add(mask14);
    MaskList.add(mask15);
    MaskList.add(mask16);
    MaskList.add(mask17);
    MaskList.add(mask18);
    MaskList.add(mask19);
    MaskList.add(mask20);
    MaskList.add(mask21);
    MaskList.add(mask22);
    MaskList.add(mask23);
    MaskList.add(mask24);
    MaskList.add(mask25);

    return MaskList;
  }
}
