/*
 * A bare Item subclass with no overrides, so its behaviour comes only from the Properties passed
 * in.
 */
package lorrotro.propercopper.item.custom;

import net.minecraft.world.item.Item;

public class ClimbingPickItem extends Item {

    public ClimbingPickItem(Properties pProperties) {
        super(pProperties);
    }
}
