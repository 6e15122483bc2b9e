/*
 * Turns a JSON string into a RoomList: it reads the total and the rooms array, keeps the entries
 * that are JSON objects and maps each one to a Room. A JSONException during parsing yields
 * RoomList.EMPTY instead of propagating.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RoomParser
{
    public static RoomList parseRooms(String json)
    {
        try {
            JSONObject root = new JSONObject(json);
            JSONArray rooms = root.optJSONArray("rooms");
            int total = root.optInt("total");
            int i = 0;
            // A missing or non-array rooms value gives null, so the range is empty and the result
            // list is empty; a missing total reads as 0.
            IndexRange range = RangeUtils.until(0, rooms != null ? rooms.length() : 0);
            ArrayList roomObjects = new ArrayList<>();
            Iterator iterator = range.iterator();
            while (((IntRangeIterator) iterator).hasRemaining) {
                int index = ((IntRangeIterator) iterator).nextInt();
                JSONObject roomObject;
                if (rooms != null) {
                    roomObject = rooms.optJSONObject(index);
                } else {
                    roomObject = null;
                }
                // Entries that are not objects are skipped, so [{...}, 5, {...}] gives two rooms
                // even though the array holds three.
                if (roomObject != null) {
                    roomObjects.add(roomObject);
                }
            }
            ArrayList jsonObjects = new ArrayList<>(CollectionSizes.sizeOrDefault(roomObjects, 10));
            int size = roomObjects.size();
            while (i < size) {
                Object o = roomObjects.get(i);
                i++;
                JSONObject room = (JSONObject) o;
                // The opt getters fall back to defaults for missing keys, 0 for numbers and false
                // for booleans, so one incomplete room does not fail the parse.
                jsonObjects.add(new Room(
                        Objects.requireNonNull(room.optString("tag")),
                        Objects.requireNonNull(room.optString("title")),
                        Objects.requireNonNull(room.optString("text")),
                        room.optInt("count"),
                        room.optLong("time"),
                        Objects.requireNonNull(room.optString("avatar")),
                        room.optBoolean("reply"),
                        room.optBoolean("lock")
                ));
            }
            return new RoomList(total, jsonObjects);
        } catch (JSONException e) {
            return RoomList.EMPTY;
        }

    }

}
