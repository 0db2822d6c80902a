/*
 * A container for the mutator screen that pairs 18 tile slots with the player's 36 slots and
 * mirrors two tile values to the client. Index 0 accepts Items.field_151100_aR, index 1 accepts
 * crystalixPowder, and indices 2 to 17 form a 4x4 grid whose SlotBlock check rejects every stack.
 * Indices 18 to 44 are the main inventory and 45 to 53 the hotbar. func_75142_b sends changed
 * values under ids 0 and 1, func_75137_b writes them into the client's tile, and func_82846_b
 * moves stacks between these ranges.
 */
package com.weltavia.crystalix.gui;

import com.weltavia.crystalix.CrystalixMain;
import com.weltavia.crystalix.tile.CrystalixMutatorTile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerMutator extends Container {

    /**
     * Left package-visible so that GuiMutator can reach the same tile.
     */
    CrystalixMutatorTile cmt;
    /**
     * Hold the values last sent to listeners, so only changes are sent again.
     */
    private int mutatorMutateTime, mutatorSunlightLevel;

    /**
     * INV_END and HOTBAR_END are inclusive; the exclusive end, 54, is written out in func_82846_b.
     */
    private static final int INV_START = 18, INV_END = 44, HOTBAR_START = 45,
            HOTBAR_END = 53;

    public ContainerMutator(InventoryPlayer iplayer, CrystalixMutatorTile tile) {
        this.cmt = tile;
        this.func_75146_a(new SlotBlock(tile, 0, 28, 12, Items.field_151100_aR));
        this.func_75146_a(new SlotBlock(tile, 1, 28, 58,
                CrystalixMain.crystalixPowder));

        int ID_OFFSET = 2;
        int colCount = 4;
        int rowCount = 4;

        int xbase = 98;
        int ybase = 8;
        for (int i = 0; i < colCount; i++) {
            for (int j = 0; j < rowCount; j++) {
                // Tile index is j + i * 4 + 2; for example, row 1, column 3 gives index 9, drawn
                // at x 152, y 26.
                this.func_75146_a(new SlotBlock(tile, j + i * colCount
                        + ID_OFFSET, xbase + j * 18, ybase + i * 18,
                        (ItemStack[]) null));
            }
        }
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                // Player slots 9 to 35 are added before the hotbar slots 0 to 8, so container
                // index 45 is player slot 0.
                this.func_75146_a(new Slot(iplayer, j + i * 9 + 9, 8 + j * 18,
                        84 + i * 18));
            }
        }
        for (int i = 0; i < 9; i++) {
            this.func_75146_a(new Slot(iplayer, i, 8 + i * 18, 142));
        }
    }

    @Override
    public void func_75132_a(ICrafting listener) {
        super.func_75132_a(listener);

        // A newly added listener receives both values at once, without waiting for a change.
        listener.func_71112_a(this, 0, this.cmt.mutatorMutateTime);
        listener.func_71112_a(this, 1, this.cmt.mutatorSunlights);
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        // Each listener is compared with the same stored snapshot, and the snapshot is updated
        // only after the loop, so every listener receives the same changes.
        for (int i = 0; i < this.field_75149_d.size(); i++) {
            ICrafting icrafting = (ICrafting) this.field_75149_d.get(i);

            if (this.mutatorMutateTime != this.cmt.mutatorMutateTime) {
                icrafting.func_71112_a(this, 0, this.cmt.mutatorMutateTime);
            }

            if (this.mutatorSunlightLevel != this.cmt.mutatorSunlights) {
                icrafting.func_71112_a(this, 1, this.cmt.mutatorSunlights);
            }
        }
        this.mutatorMutateTime = this.cmt.mutatorMutateTime;
        this.mutatorSunlightLevel = this.cmt.mutatorSunlights;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_75137_b(int id, int value) {
        // These ids must match the ones used when sending.
        if (id == 0) {
            this.cmt.mutatorMutateTime = value;
        }
        if (id == 1) {
            this.cmt.mutatorSunlights = value;
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return this.cmt.func_70300_a(player);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        ItemStack itemstack = null;
        // Returns a copy of the moved stack as it was before the move, or null when nothing could
        // be moved.
        Slot slot = (Slot) this.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d()) {
            ItemStack slotStack = slot.func_75211_c();
            itemstack = slotStack.func_77946_l();

            // A stack from the player's slots is routed by item kind to slot 0 or 1; if that slot
            // cannot take it, the method returns null without trying elsewhere. Other items move
            // between the main inventory and the hotbar.
            if (index >= INV_START) {
                if (itemstack.func_77973_b() == Items.field_151100_aR) {
                    if (!this.func_75135_a(slotStack, 0, 1, false)) {
                        return null;
                    }
                } else if (itemstack.func_77973_b() == CrystalixMain.crystalixPowder) {
                    if (!this.func_75135_a(slotStack, 1, 2, false)) {
                        return null;
                    }
                } else if (index >= INV_START && index <= INV_END) {
                    if (!this
                            .func_75135_a(slotStack, HOTBAR_START, 54, false)) {
                        return null;
                    }
                } else if (index >= HOTBAR_START && index <= HOTBAR_END) {
                    if (!this
                            .func_75135_a(slotStack, INV_START, HOTBAR_START, false)) {
                        return null;
                    }
                }
            } else if (!this.func_75135_a(slotStack, INV_START, 54, false)) {
                return null;
            }

            // An emptied source slot is cleared; otherwise it is only marked as changed.
            if (slotStack.field_77994_a == 0) {
                slot.func_75215_d(null);
            } else {
                slot.func_75218_e();
            }

            // An unchanged size means nothing moved, so null is returned.
            if (slotStack.field_77994_a == itemstack.field_77994_a) {
                return null;
            }

            slot.func_82870_a(player, slotStack);
        }

        return itemstack;
    }
}
