// Stand-in for Forge: a config file's options, with defaults and comments, read from and written to TOML.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    /** Reads each option from the file; missing or mistyped ones get their default and comment, and the file is saved. */
    public void load(Path file) throws java.io.IOException {
        Files.createDirectories(file.getParent());
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).preserveInsertionOrder().build()) {
            config.load();
            for (ConfigValue<?> value : values) value.load(config);
            config.save();
        }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            ConfigValue<T> value = new ConfigValue<>(path, defaultValue, comment);
            comment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private T value;

        ConfigValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = value = defaultValue;
            this.comment = comment;
        }

        /**
         * Before load this stub returns the default, while Forge throws an IllegalStateException
         * when a value is read before its config is loaded.
         */
        public T get() { return value; }

        @SuppressWarnings("unchecked")
        private void load(CommentedFileConfig config) {
            Object read = config.get(path);
            if (read != null && read.getClass() == defaultValue.getClass()) {
                value = (T) read;
            } else {
                value = defaultValue;
                config.set(path, defaultValue);
            }
            if (comment != null) config.setComment(path, " " + comment.replace("\n", "\n "));
        }
    }
}
