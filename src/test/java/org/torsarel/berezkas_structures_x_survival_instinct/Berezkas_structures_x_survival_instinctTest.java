/*
 * Builds the mod once, posts common setup on the mod event bus, then checks what that setup left
 * in the shared static torsarel_api_main.LOOT_TABLES. The first test compares the registered ids
 * and parsed JSON with the mod's own loot strings. The second reads roll counts and entry weights
 * through pool and odds, which find a table by its short name under the torsarel_api:chests/
 * prefix. Both tests depend on loadMod having run first.
 */
package org.torsarel.berezkas_structures_x_survival_instinct;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.torsarel.torsarel_api.torsarel_api_main;

class Berezkas_structures_x_survival_instinctTest {
    private static Berezkas_structures_x_survival_instinct mod;

    @BeforeAll
    static void loadMod() {
        mod = new Berezkas_structures_x_survival_instinct();
        // The stub bus only reaches listeners that were already added, so this post has to come
        // after the mod is constructed.
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
    }

    @Test
    void commonSetupRegistersTheThreeTablesUnderTheirIds() {
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("torsarel_api:chests/store", mod.storeLoot);
        expected.put("torsarel_api:chests/simple_chest", mod.simpleChestLoot);
        expected.put("torsarel_api:chests/gas_station", mod.gasStationLoot);
        // Key sets compare as sets, so order is ignored, but any extra or missing table fails.
        assertEquals(expected.keySet(), torsarel_api_main.LOOT_TABLES.keySet());
        expected.forEach((id, json) -> {
            JsonObject table = torsarel_api_main.LOOT_TABLES.get(id);
            // Gson compares the parsed trees, so whitespace in the mod's string does not matter.
            assertEquals(JsonParser.parseString(json), table);
            // random_sequence is optional, but when it is present it must equal the table's full
            // id.
            if (table.has("random_sequence")) {
                assertEquals(id, table.get("random_sequence").getAsString());
            }
        });
    }

    @Test
    void registeredTablesHoldTheOddsTheirCommentsState() {
        assertEquals(2, pool("gas_station", 0).get("rolls").getAsInt());
        assertEquals("5/6", odds("gas_station", 0, "survival_instinct:coins"));
        assertEquals(0, pool("gas_station", 2).getAsJsonObject("rolls").get("min").getAsInt());

        assertEquals(5, pool("simple_chest", 0).get("rolls").getAsInt());
        for (JsonElement entry : pool("simple_chest", 0).getAsJsonArray("entries")) {
            String item = entry.getAsJsonObject().get("name").getAsString();
            // Cobweb must be 3/10 and every other entry 1/10; a repeated name would be checked
            // with its weights summed.
            assertEquals(item.equals("minecraft:cobweb") ? "3/10" : "1/10", odds("simple_chest", 0, item));
        }
        assertEquals(5, pool("simple_chest", 1).get("rolls").getAsInt());
        assertEquals("1/1", odds("simple_chest", 1, "minecraft:cobweb"));

        assertEquals("12/50", odds("store", 0, "minecraft:rotten_flesh"));
        assertEquals("10/50", odds("store", 0, "minecraft:bread"));
        assertEquals(1, pool("store", 1).get("rolls").getAsInt());
        assertEquals("5/7", odds("store", 1, "survival_instinct:broken_bottle_sword"));
        assertEquals("4/11", odds("store", 2, "minecraft:iron_ingot"));
    }

    private static JsonObject pool(String key, int index) {
        // An unregistered key makes get return null and this line throws; an index past the pools
        // throws from the array.
        return torsarel_api_main.LOOT_TABLES.get("torsarel_api:chests/" + key).getAsJsonArray("pools").get(index).getAsJsonObject();
    }

    // An item's weight over its pool's total weight; an entry without a weight counts 1.
    private static String odds(String key, int index, String item) {
        int weight = 0;
        int total = 0;
        for (JsonElement element : pool(key, index).getAsJsonArray("entries")) {
            JsonObject entry = element.getAsJsonObject();
            int entryWeight = entry.has("weight") ? entry.get("weight").getAsInt() : 1;
            total += entryWeight;
            if (entry.get("name").getAsString().equals(item)) {
                weight += entryWeight;
            }
        }
        // The fraction is not reduced, so a pool totalling 50 with weight 12 gives "12/50", not
        // "6/25".
        return weight + "/" + total;
    }
}
