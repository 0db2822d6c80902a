/*
 * An item whose hasEffect answers true only when the pass argument is zero.
 */
package com.weltavia.crystalix.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CrystalixIngot extends Item {

  /**
   * True for pass 0 only; every other pass gets false.
   */
  public boolean hasEffect(ItemStack stack, int pass) {
    return pass == 0;
  }
}
