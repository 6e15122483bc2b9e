/*
 * Encodes a value into an EncoderContext according to an integer mode fixed at construction: some
 * modes split a Map.Entry into a key field and a value field, some reject the value's type with an
 * EncodingException, and two accept only null. Each call to encode switches on the mode and casts
 * both arguments itself, so calls share no state and instances never change.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

/// The mode picks which descriptors a map entry's key and value are written under, or makes
/// encoding fail for a type without an encoder.
public final class EntryEncoder implements Encoder
{
    /**
     * The constants' modes are not consecutive: 8 through 13 have no constant here but still
     * select behavior in encode, and 15 has no case of its own, so SEVENTH_UNSUPPORTED takes the
     * default branch.
     */
    public static final EntryEncoder FIRST_ENTRY = new EntryEncoder(0);
    public static final EntryEncoder FIRST_UNSUPPORTED = new EntryEncoder(1);
    public static final EntryEncoder NULL_ONLY = new EntryEncoder(2);
    public static final EntryEncoder OTHER_NULL_ONLY = new EntryEncoder(3);
    public static final EntryEncoder SECOND_ENTRY = new EntryEncoder(4);
    public static final EntryEncoder SECOND_UNSUPPORTED = new EntryEncoder(5);
    public static final EntryEncoder THIRD_ENTRY = new EntryEncoder(6);
    public static final EntryEncoder THIRD_UNSUPPORTED = new EntryEncoder(7);
    public static final EntryEncoder SEVENTH_ENTRY = new EntryEncoder(14);
    public static final EntryEncoder SEVENTH_UNSUPPORTED = new EntryEncoder(15);
    /**
     * Even values from 0 to 14 other than 2 encode an entry, odd values from 1 to 13 other than 3
     * throw, 2 and 3 accept only null, and anything else throws.
     */
    public final int mode;

    /**
     * No range check is made, so an out-of-range mode only shows up when encode runs.
     */
    public EntryEncoder(int mode)
    {
        this.mode = mode;
    }

    @Override
    public final void encode(
        Object value,
        Object output
    )
        throws
        IOException
    {
        switch (mode)
        {
            case 0:
            {
                // A value that is not a Map.Entry fails this cast with ClassCastException before
                // anything is added, and the key is always added before the value.
                Map.Entry entry = (Map.Entry) value;
                EncoderContext context = (EncoderContext) output;
                context.add(FirstMapFields.KEY, entry.getKey());
                context.add(FirstMapFields.VALUE, entry.getValue());
                return;
            }
            case 1:
            {
                EncoderContext context = (EncoderContext) output;
                // The message names the value's canonical class name; String.valueOf turns a null
                // canonical name, as for anonymous or local classes, into the text null. A null
                // value throws NullPointerException from getClass instead.
                throw new EncodingException("Couldn't find encoder for type "
                    .concat(String.valueOf(value.getClass().getCanonicalName())));
            }
            case 2:
                // Null passes without writing anything; any other value goes to
                // Failures.unexpectedValue, and the method returns normally if that call does.
                if (value == null)
                {
                    EncoderContext context = (EncoderContext) output;
                }
                else
                {
                    Failures.unexpectedValue();
                }
                return;
            // Behaves exactly like mode 2, so NULL_ONLY and OTHER_NULL_ONLY act the same in
            // encode.
            case 3:
                if (value == null)
                {
                    EncoderContext context = (EncoderContext) output;
                }
                else
                {
                    Failures.unexpectedValue();
                }
                return;
            case 4:
            {
                Map.Entry entry = (Map.Entry) value;
                EncoderContext context = (EncoderContext) output;
                context.add(FirstMapFields.KEY, entry.getKey());
                context.add(FirstMapFields.VALUE, entry.getValue());
                return;
            }
            case 5:
            {
                EncoderContext context = (EncoderContext) output;
                throw new EncodingException("Couldn't find encoder for type "
                    .concat(String.valueOf(value.getClass().getCanonicalName())));
            }
            case 6:
            {
                Map.Entry entry = (Map.Entry) value;
                EncoderContext context = (EncoderContext) output;
                context.add(FirstMapFields.KEY, entry.getKey());
                context.add(FirstMapFields.VALUE, entry.getValue());
                return;
            }
            case 7:
            {
                EncoderContext context = (EncoderContext) output;
                throw new EncodingException("Couldn't find encoder for type "
                    .concat(String.valueOf(value.getClass().getCanonicalName())));
            }
            case 8:
            {
                Map.Entry entry = (Map.Entry) value;
                EncoderContext context = (EncoderContext) output;
                context.add(FirstMapFields.KEY, entry.getKey());
                context.add(FirstMapFields.VALUE, entry.getValue());
                return;
            }
            case 9:
            {
                EncoderContext context = (EncoderContext) output;
                throw new EncodingException("Couldn't find encoder for type "
                    .concat(String.valueOf(value.getClass().getCanonicalName())));
            }
            case 10:
            {
                Map.Entry entry = (Map.Entry) value;
                EncoderContext context = (EncoderContext) output;
                context.add(FirstMapFields.KEY, entry.getKey());
                context.add(FirstMapFields.VALUE, entry.getValue());
                return;
            }
            case 11:
            {
                EncoderContext context = (EncoderContext) output;
                throw new EncodingException("Couldn't find encoder for type "
                    .concat(String.valueOf(value.getClass().getCanonicalName())));
            }
            case 12:
            {
                Map.Entry entry = (Map.Entry) value;
                EncoderContext context = (EncoderContext) output;
                context.add(FirstMapFields.KEY, entry.getKey());
                context.add(FirstMapFields.VALUE, entry.getValue());
                return;
            }
            case 13:
            {
                EncoderContext context = (EncoderContext) output;
                throw new EncodingException("Couldn't find encoder for type "
                    .concat(String.valueOf(value.getClass().getCanonicalName())));
            }
            // Unlike the other entry cases, the output is cast before the entry, so when both
            // arguments have the wrong type the ClassCastException comes from the output cast.
            case 14:
            {
                EncoderContext context = (EncoderContext) output;
                Map.Entry entry = (Map.Entry) value;
                context.add(FirstMapFields.KEY, entry.getKey());
                context.add(FirstMapFields.VALUE, entry.getValue());
                return;
            }
            // Reached for mode 15 and for any mode below 0 or above 15, so an unknown mode behaves
            // like the unsupported-type modes.
            default:
            {
                EncoderContext context = (EncoderContext) output;
                throw new EncodingException("Couldn't find encoder for type "
                    .concat(String.valueOf(value.getClass().getCanonicalName())));
            }
        }
    }
}
