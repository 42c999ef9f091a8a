/*
 * Registers three chest loot tables, written inline as JSON, with the torsarel API when the mod
 * starts under Forge. The constructor logs startup, hooks a setup handler onto the mod event bus
 * and registers the instance on the global Forge bus. When common setup fires, the handler passes
 * each JSON string to torsarel_api_main.addCustomLootData under a short key. The three string
 * fields must therefore hold their final values before that event arrives.
 */
package org.torsarel.berezkas_structures_x_survival_instinct;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.torsarel.torsarel_api.torsarel_api_main;
import org.slf4j.Logger;

/**
 * The id in this annotation is the same text as MODID, and Forge finds and constructs this class
 * through it.
 */
@Mod("berezkas_structures_x_survival_instinct")
public class Berezkas_structures_x_survival_instinct
{

    public 	static final String MODID = "berezkas_structures_x_survival_instinct";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Gas station table in vanilla loot table format. The first pool rolls twice between coins at
     * weight 5 and cobweb at the default weight 1, so each roll gives coins 5 times in 6. The
     * second pool always adds two cobwebs. The third rolls 0 to 2 times between cobweb and a
     * gasoline can at even odds.
     */
    public String gasStationLoot = """
	{
	  "type": "minecraft:chest",
	  "pools": [
	    {
	      "rolls": 2,
	      "entries": [
	        {
	          "type": "minecraft:item",
	          "name": "survival_instinct:coins",
	          "weight": 5,
	          "conditions": []
	        },
	        {
	          "type": "minecraft:item",
	          "name": "minecraft:cobweb"
	        }
	      ]
	    },
	    {
	      "rolls": 2,
	      "entries": [
	        {
	          "type": "minecraft:item",
	          "name": "minecraft:cobweb",
	          "weight": 1
	        }
	      ]
	    },
	    {
	      "rolls": {
	        "min": 0,
	        "max": 2
	      },
	      "entries": [
	        {
	          "type": "minecraft:item",
	          "name": "minecraft:cobweb"
	        },
	        {
	          "type": "minecraft:item",
	          "name": "survival_instinct:gasoline_can"
	        }
	      ]
	    }
	  ]
	}
	""";

    /**
     * Simple chest table. Its first pool makes five rolls over weights summing to 10: cobweb at 3
     * and seven items at 1 each. Each roll therefore yields cobweb 30 percent of the time and any
     * single other item 10 percent. The second pool adds five more cobwebs each time the table is
     * rolled.
     */
    public String simpleChestLoot = """
	{
	  "type": "minecraft:chest",
	  "pools": [
	    {
	      "rolls": 5,
	      "entries": [
	        {
	          "type": "minecraft:item",
	          "name": "minecraft:cobweb",
	          "weight": 3
	        },
	        {
	          "type": "minecraft:item",
	          "name": "minecraft:iron_ingot",
	          "weight": 1
	        },
	        {
	          "type": "minecraft:item",
	          "name": "survival_instinct:monster_can",
	          "weight": 1
	        },
	        {
	          "type": "minecraft:item",
	          "name": "survival_instinct:energy_can",
	          "weight": 1
	        },
	        {
	          "type": "minecraft:item",
	          "name": "survival_instinct:kitchen_knife",
	          "weight": 1
	        },
	        {
	          "type": "minecraft:item",
	          "name": "survival_instinct:coins",
	          "weight": 1
	        },
	        {
	          "type": "minecraft:item",
	          "name": "survival_instinct:empty_can",
	          "weight": 1
	        },
	        {
	          "type": "minecraft:item",
	          "name": "survival_instinct:empty_bottle",
	          "weight": 1
	        }
	      ]
	    },
	    {
	      "rolls": 5,
	      "entries": [
	        {
	          "type": "minecraft:item",
	          "name": "minecraft:cobweb",
	          "weight": 1
	        }
	      ]
	    }
	  ],
	  "random_sequence": "torsarel_api:chests/simple_chest"
	}
	""";

    /**
     * Store table with five pools. The first pool draws 2 to 5 rolls from weights totalling 50,
     * with the empty bottle taking the default 1, so rotten flesh at 12 comes up 24 percent per
     * roll and bread at 10 comes up 20 percent. The weapon pool always rolls once and gives the
     * broken bottle sword 5 times in 7. The set_count functions turn single entries into stacks,
     * such as 3 to 8 gold nuggets. The last pool adds at most one guillie armour piece.
     */
    public String storeLoot = """
	{
	  "type": "minecraft:chest",
	  "pools": [
	    {
	      "rolls": {
	        "min": 2,
	        "max": 5
	      },
	      "entries": [
	        {
	          "type": "minecraft:item",
	          "name": "survival_instinct:monster_can",
	          "weight": 5
	        },
	        {
	          "type": "minecraft:item",
	          "name": "survival_instinct:energy_can",
	          "weight": 5
	        },
	        {
	          "type": "minecraft:item",
	          "name": "minecraft:bread",
	          "weight": 10
	        },
	        {
	          "type": "minecraft:item",
	          "name": "minecraft:apple",
	          "weight": 8
	        },
	        {
	          "type": "minecraft:item",
	          "name": "survival_instinct:milk",
	          "weight": 3
	        },
	        {
	          "type": "minecraft:item",
	          "name": "minecraft:cooked_beef",
	          "weight": 6
	        },
	        {
	          "type": "minecraft:item",
	          "name": "minecraft:rotten_flesh",
	          "weight": 12
	        },
	        {
	          "type": "minecraft:item",
	          "name": "survival_instinct:empty_bottle"
	        }
	      ]
	    },
	    {
	      "rolls": 1,
	      "entries": [
	        {
	          "type": "minecraft:item",
	          "name": "survival_instinct:kitchen_knife",
	          "weight": 1
	        },
	        {
	          "type": "minecraft:item",
	          "name": "survival_instinct:broken_bottle_sword",
	          "weight": 5
	        },
	        {
	          "type": "minecraft:item",
	          "name": "survival_instinct:hunt_knife",
	          "weight": 1
	        }
	      ]
	    },
	    {
	      "rolls": {
	        "min": 1,
	        "max": 2
	      },
	      "entries": [
	        {
	          "type": "minecraft:item",
	          "name": "minecraft:iron_ingot",
	          "functions": [
	            {
	              "function": "minecraft:set_count",
	              "count": {
	                "min": 1,
	                "max": 3
	              }
	            }
	          ],
	          "weight": 4
	        },
	        {
	          "type": "minecraft:item",
	          "name": "minecraft:gold_nugget",
	          "functions": [
	            {
	              "function": "minecraft:set_count",
	              "count": {
	                "min": 3,
	                "max": 8
	              }
	            }
	          ],
	          "weight": 5
	        },
	        {
	          "type": "minecraft:item",
	          "name": "minecraft:emerald",
	          "weight": 2
	        }
	      ]
	    },
	    {
	      "rolls": {
	        "min": 0,
	        "max": 2
	      },
	      "entries": [
	        {
	          "type": "minecraft:item",
	          "name": "minecraft:book",
	          "weight": 5
	        },
	        {
	          "type": "minecraft:item",
	          "name": "minecraft:paper",
	          "functions": [
	            {
	              "function": "minecraft:set_count",
	              "count": {
	                "min": 3,
	                "max": 8
	              }
	            }
	          ],
	          "weight": 6
	        },
	        {
	          "type": "minecraft:item",
	          "name": "minecraft:map",
	          "weight": 2
	        }
	      ]
	    },
	    {
	      "rolls": {
	        "min": 0,
	        "max": 1
	      },
	      "entries": [
	        {
	          "type": "minecraft:item",
	          "name": "survival_instinct:guillie_helmet",
	          "weight": 3
	        },
	        {
	          "type": "minecraft:item",
	          "name": "survival_instinct:guillie_chestplate",
	          "weight": 2
	        },
	        {
	          "type": "minecraft:item",
	          "name": "survival_instinct:guillie_leggings",
	          "weight": 2
	        },
	        {
	          "type": "minecraft:item",
	          "name": "survival_instinct:guillie_boots",
	          "weight": 3
	        }
	      ]
	    }
	  ],
	  "random_sequence": "torsarel_api:chests/store"
	}
	""";


    /**
     * Runs when Forge constructs the mod. The registrations must happen here so the setup handler
     * is in place before common setup fires.
     */
    public Berezkas_structures_x_survival_instinct() {
        LOGGER.info("[TLCxSurvival instinct] Starting mod.");
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Registers this instance on the global game bus, which scans it for @SubscribeEvent
        // methods.
        MinecraftForge.EVENT_BUS.register(this);
        // FMLCommonSetupEvent is posted on the mod bus, so this listener is what makes
        // onConfigLoad run during setup.
        bus.addListener(this::onConfigLoad);
    }

    /**
     * Pairs each key with the current string of its field and hands both to the API. A field
     * changed before setup changes what gets registered under that key, and renaming a key changes
     * the name the API receives for that table.
     */
    @SubscribeEvent
    public void onConfigLoad(final FMLCommonSetupEvent event) {
        torsarel_api_main.addCustomLootData("store", storeLoot);
        torsarel_api_main.addCustomLootData("simple_chest", simpleChestLoot);
        torsarel_api_main.addCustomLootData("gas_station", gasStationLoot);
    }


}
