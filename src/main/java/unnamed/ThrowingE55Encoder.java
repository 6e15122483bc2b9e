package unnamed;

public final class ThrowingE55Encoder implements Encoder {
   public static final ThrowingE55Encoder INSTANCE = new ThrowingE55Encoder();

   static {
       Registry.registerTags(3);
   }

   @Override
   public final void encode(Object value, Object context) {
      // Always throws: NullPointerException for null input and ClassCastException for any other
      // value.
      if (value == null) {
         throw null;
      }
      throw new ClassCastException();
   }
}
