/*
 * Holds three switches, all true by default, that pick which block kinds get synced. loadOrCreate
 * reads them from a pretty-printed JSON file in the Fabric config directory, or writes the current
 * values there when the file is absent. Any failure is logged and leaves the fields as they were.
 */
package com.torsaza.connecteddoors;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class Config {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public boolean doors = true;
    public boolean trapdoors = true;
    @SerializedName("fence_gates")
    public boolean fenceGates = true;

    public void loadOrCreate() {
        Path configPath = FabricLoader.getInstance()
                .getConfigDir()
                .resolve("connected-doors-continued.json");

        try {
            if (Files.exists(configPath)) {
                try (Reader reader = new FileReader(configPath.toFile())) {
                    Config loaded = GSON.fromJson(reader, Config.class);
                    // Gson yields null for an empty file, so the defaults stay; a key missing from
                    // the JSON keeps its initializer value because Gson builds the object through
                    // the no-arg constructor.
                    if (loaded != null) {
                        this.doors = loaded.doors;
                        this.trapdoors = loaded.trapdoors;
                        this.fenceGates = loaded.fenceGates;
                    }
                }
            } else {
                Files.createDirectories(configPath.getParent());
                try (Writer writer = new FileWriter(configPath.toFile())) {
                    GSON.toJson(this, writer);
                }
            }
        } catch (Exception e) {
            ConnectedDoorsMod.LOGGER.error("Failed to load config, using defaults", e);
        }
    }
}
