// Stand-in for the maker's library mod (not served here), written from its caller: parses each chest
// loot table it is handed and keeps it under torsarel_api:chests/<name>, in the order given.
package org.torsarel.torsarel_api;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class torsarel_api_main {
    public static final Map<String, JsonObject> LOOT_TABLES = new LinkedHashMap<>();

    public static void addCustomLootData(String name, String json) {
        LOOT_TABLES.put("torsarel_api:chests/" + name, JsonParser.parseString(json).getAsJsonObject());
    }
}
