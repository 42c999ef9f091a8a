// Example start that does Forge's part and no more (Forge is not served here): finds the mod by the id in
// META-INF/mods.toml, constructs it, posts common setup on its mod event bus and prints the loot tables it handed on.
package net.minecraftforge.fml.javafmlmod;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import org.torsarel.berezkas_structures_x_survival_instinct.Berezkas_structures_x_survival_instinct;
import org.torsarel.torsarel_api.torsarel_api_main;

public class ExampleModLoader {
    public static void main(String[] args) throws Exception {
        String modsToml;
        try (InputStream in = ExampleModLoader.class.getResourceAsStream("/META-INF/mods.toml")) {
            modsToml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]*)\"").matcher(modsToml);
        String id = modId.find() ? modId.group(1) : null;
        Class<Berezkas_structures_x_survival_instinct> modClass = Berezkas_structures_x_survival_instinct.class;
        if (!modClass.getAnnotation(Mod.class).value().equals(id)) {
            throw new IllegalStateException("No mod class has @Mod(\"" + id + "\"), the modId of META-INF/mods.toml");
        }
        modClass.getConstructor().newInstance();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        torsarel_api_main.LOOT_TABLES.forEach((tableId, table) -> {
            JsonArray pools = table.getAsJsonArray("pools");
            int entries = 0;
            for (JsonElement pool : pools) {
                entries += ((JsonObject) pool).getAsJsonArray("entries").size();
            }
            System.out.println(tableId + ": " + pools.size() + " pools, " + entries + " entries");
        });
    }
}
