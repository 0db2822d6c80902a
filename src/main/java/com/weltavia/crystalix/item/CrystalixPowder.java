/*
 * An item whose overridden check answers true for every stack of it.
 */
package com.weltavia.crystalix.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CrystalixPowder extends Item {

  @Override
  public boolean func_77636_d(ItemStack stack) {
    return true;
  }
}
