/*
 * Static, shared list for collecting items; it starts empty.
 */
package su.galvavia.reallights.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

public class ItemInit {

    public static final List<Item> ITEMS = new ArrayList<Item>();


}
