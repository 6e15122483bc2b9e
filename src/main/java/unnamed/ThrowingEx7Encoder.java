/*
 * Rejects every value passed to encode: null leads to NullPointerException via throw null, and
 * anything else leads to ClassCastException. Its static block registers three ProtoTag
 * descriptors, tags 1 to 3, each using default integer encoding.
 */
package unnamed;

public final class ThrowingEx7Encoder implements Encoder {
   public static final ThrowingEx7Encoder INSTANCE = new ThrowingEx7Encoder();

   static {
      Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
      Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
      Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
   }

   @Override
   public final void encode(Object value, Object context) {
      if (value == null) {
         throw null;
      }
      throw new ClassCastException();
   }
}
