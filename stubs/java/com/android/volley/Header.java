// Stand-in for Volley's Header: one response header name and value.
package com.android.volley;

public class Header {
   public final String name;
   public final String value;

   public Header(String name, String value) {
      this.name = name;
      this.value = value;
   }
}
