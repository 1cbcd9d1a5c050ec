/*
 * Turns Anycons configs into that JSON form and back. save writes the style id and its option
 * names in order. load checks the object's shape, picks the AnyconsConfig subclass from the id,
 * and resolves each option by its position against that subclass's enums. Every rejection uses the
 * one exception type, so callers can treat it as invalid stored text.
 */
package app.core

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Configuration of an icon pack. Stored as JSON {"id": ..., "options": [enum names]}; [load] reads
 * it back and throws SerializationException for text that is no such config.
 */
abstract class IconPackConfig {
    var configValidated = false
    var configSaved = false

    companion object {
        /**
         * load reads options back by position, so the order of config.options must match the order
         * in which load passes them to each constructor.
         */
        fun save(config: AnyconsConfig): String = buildJsonObject {
            put("id", config.id)
            put("options", JsonArray(config.options.map { JsonPrimitive(it.name) }))
        }.toString()

        fun load(text: String): AnyconsConfig {
            // A root that is not an object, such as an array or a number, is rejected here, and
            // malformed text already throws in the parser.
            val json = Json.parseToJsonElement(text) as? JsonObject ?: throw SerializationException("Not an icon pack config")
            // An absent id, or one that is an object or an array, is rejected before any style is
            // chosen.
            val id = (json["id"] as? JsonPrimitive)?.content ?: throw SerializationException("Missing id")
            // A missing options array becomes an empty list and any non-primitive entry becomes
            // null, so a style that needs options then fails in option.
            val names = (json["options"] as? JsonArray)?.map { (it as? JsonPrimitive)?.content } ?: emptyList()
            // Finds the enum constant whose name equals the name at that position; a missing
            // position gives null, which matches nothing, so a material entry with only one option
            // name fails at index 1.
            fun <E : Enum<E>> option(index: Int, values: Array<E>): E =
                values.firstOrNull { it.name == names.getOrNull(index) }
                    ?: throw SerializationException("Unknown option ${names.getOrNull(index)} of $id")
            // Each id fixes how many option positions are read: shadow reads none and the others
            // one or two. Extra names beyond those are ignored, and an unknown id throws.
            return when (id) {
                "material" -> AnyconsConfig.Material(option(0, AnyconsConfig.Material.Shade.values()), option(1, AnyconsConfig.Material.Thickness.values()))
                "sticker" -> AnyconsConfig.Sticker(option(0, AnyconsConfig.Sticker.ColorPalette.values()))
                "dots" -> AnyconsConfig.Dots(option(0, AnyconsConfig.Dots.Shape.values()), option(1, AnyconsConfig.Dots.ColorPalette.values()))
                "outline" -> AnyconsConfig.Outline(option(0, AnyconsConfig.Outline.FillType.values()), option(1, AnyconsConfig.Outline.Thickness.values()))
                "watercolor" -> AnyconsConfig.Watercolor(option(0, AnyconsConfig.Watercolor.ColorPalette.values()))
                "marble" -> AnyconsConfig.Marble(option(0, AnyconsConfig.Marble.ColorPalette.values()))
                "bright" -> AnyconsConfig.Bright(option(0, AnyconsConfig.Bright.ColorPalette.values()))
                "shadow" -> AnyconsConfig.Shadow()
                "outline_chroma" -> AnyconsConfig.OutlineChroma(option(0, AnyconsConfig.OutlineChroma.Thickness.values()), option(1, AnyconsConfig.OutlineChroma.ColorPalette.values()))
                "doodle" -> AnyconsConfig.Doodle(option(0, AnyconsConfig.Doodle.Look.values()))
                "clicks" -> AnyconsConfig.Clicks(option(0, AnyconsConfig.Clicks.Colorway.values()), option(1, AnyconsConfig.Clicks.Shape.values()))
                else -> throw SerializationException("Unknown icon pack config $id")
            }
        }
    }
}
