package solneza.profilephoto.model;

import java.util.Arrays;
import java.util.List;

/**
 * The colour palettes of the editors as "#RRGGBB" strings: backgroundColors for the pattern
 * editor's colour backgrounds, fillColors and strokeColors for the drip editor's fill and stroke
 * pairs.
 */
public class ColorCode {
    public static List<String> backgroundColors() {
        return Arrays.asList("#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#3F51B5",
                "#2196F3", "#00BCD4", "#4CAF50", "#CDDC39", "#FFEB3B", "#FF9800");
    }

    public static List<String> fillColors() {
        return Arrays.asList("#FFFFFF", "#FFCDD2", "#F8BBD0", "#E1BEE7", "#C5CAE9", "#BBDEFB",
                "#B2EBF2", "#C8E6C9", "#FFF9C4", "#FFE0B2");
    }

    public static List<String> strokeColors() {
        return Arrays.asList("#000000", "#D32F2F", "#C2185B", "#7B1FA2", "#303F9F", "#1976D2",
                "#0097A7", "#388E3C", "#FBC02D", "#F57C00");
    }
}
