/*
 * Copies six person attributes field by field in both directions: name, icon, URI, key, bot and
 * important.
 */
package unnamed;

import android.app.Person;

/** Between MessagePerson and the platform Person (API 28 and up). */
public final class PersonConverter {
    public static Person toAndroidPerson(MessagePerson person) {
        return new Person.Builder().setName(person.name).setIcon(person.icon).setUri(person.uri)
                .setKey(person.key).setBot(person.bot).setImportant(person.important).build();
    }

    /**
     * Builds a new MessagePerson and only reads the given Person.
     */
    public static MessagePerson fromAndroidPerson(Person person) {
        MessagePerson result = new MessagePerson();
        result.name = person.getName();
        result.icon = person.getIcon();
        result.uri = person.getUri();
        result.key = person.getKey();
        result.bot = person.isBot();
        result.important = person.isImportant();
        return result;
    }
}
