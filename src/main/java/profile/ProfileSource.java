package profile;

/**
 * Selects OptionAdapter's frame/adjust/stickers tool strip; it declares no members.
 */
public interface ProfileSource {
}
