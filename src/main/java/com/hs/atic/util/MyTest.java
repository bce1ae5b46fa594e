package com.hs.atic.util;

/**
 * Holds only an empty main and cannot be instantiated.
 */
public final class MyTest {

  private MyTest() {
  }

  /**
   * Main method.
   * 
   * @param args the system arguments
   */
  public static void main(String[] args) {
  }

}
