/*
 * Holds a settings message of five text fields, two levels that start at 2, a mode, a flag that
 * starts true, an item list and nested details, with bitField0_ marking which fields were set. The
 * static setters each write one field and set its bit. dynamicMethod answers the runtime's
 * numbered requests for the schema, new instances, builders and the shared default instance
 * registered in the static block.
 */
package unnamed;

import java.util.Objects;

public final class AudioSettingsMessage extends GeneratedMessageLite {
	private int level_ = 2;
	private int initialLevel_ = 2;
	private String label_ = "";
	private String name_ = "";
	private String title_ = "";
	private static final AudioSettingsMessage DEFAULT_INSTANCE = new AudioSettingsMessage();
	/**
	 * Presence bits as the setters use them: 1 hasFlag_, 2 mode_, 4 flagValue_, 16 name_, 64
	 * label_.
	 */
	private int bitField0_;
	private ItemList items_ = ProtoArrayList.EMPTY;
	private boolean flagValue_ = true;
	private boolean hasFlag_;
	private int mode_;
	private AudioSettingsDetails details_;

	static {
		GeneratedMessageLite.registerDefaultInstance(AudioSettingsMessage.class, DEFAULT_INSTANCE);
	}

	public static AudioSettingsBuilder newBuilder() {
	  return (AudioSettingsBuilder) DEFAULT_INSTANCE.dynamicMethod(5, null);
	}

	public static void setFlagValue(AudioSettingsMessage audioSettingsMessage,  boolean value) {
	  audioSettingsMessage.bitField0_ |= 4;
	  audioSettingsMessage.flagValue_ = value;
	}

	public static void setName(AudioSettingsMessage audioSettingsMessage,  String value) {
	  Objects.requireNonNull(value);
	  audioSettingsMessage.bitField0_ |= 16;
	  audioSettingsMessage.name_ = value;
	}

	public static void setLabel(AudioSettingsMessage audioSettingsMessage,  String value) {
	  Objects.requireNonNull(value);
	  audioSettingsMessage.bitField0_ |= 64;
	  audioSettingsMessage.label_ = value;
	}

	public static void setHasFlag(AudioSettingsMessage audioSettingsMessage) {
		audioSettingsMessage.bitField0_ |= 1;
		audioSettingsMessage.hasFlag_ = true;
	}

	public static void setMode(AudioSettingsMessage audioSettingsMessage, int val) {
		// The mode is stored one below the value passed, so passing 3 stores 2.
		audioSettingsMessage.mode_ = val - 1;
		audioSettingsMessage.bitField0_ |= 2;
	}

	@Override
	public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
	  // Requests are shifted down by one before matching: request 1 gets the byte 1, 3 the schema,
	  // 4 a new message, 5 a builder (as newBuilder asks), and 6 the default instance. Any other
	  // request, including 2, gets null.
	  switch (method - 1) {
		case 0: {
		  return Byte.valueOf((byte) 1);
		}
		case 2: {
		  // The mode, both level verifiers and the item verifier are passed to the schema inside
		  // its entry array.
		  Object[] objects =
			  new Object[] {
				"",
				"",
				"",
				"",
				"",
				SettingsVerifiers.modeCheck,
				"",
				SettingsVerifiers.levelCheck,
				"",
				SettingsVerifiers.initialLevelCheck,
				"",
				"",
				"",
				"",
				SettingsVerifiers.itemCheck,
			  };
		  return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
		}
		case 3: {
		  return new AudioSettingsMessage();
		}
		case 4: {
		  return new AudioSettingsBuilder(DEFAULT_INSTANCE);
		}
		case 5: {
		  return DEFAULT_INSTANCE;
		}
		default: {
		  return null;
		}
	  }
	}
}
