/*
 * Encoder that never encodes: a null value raises NullPointerException through throw null, and any
 * other value raises ClassCastException. Loading the class registers ProtoTag descriptors for tags
 * 1, 2 and 3, each with default integer encoding.
 */
package unnamed;

public final class ThrowingE55Encoder implements Encoder {
   public static final ThrowingE55Encoder INSTANCE = new ThrowingE55Encoder();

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
