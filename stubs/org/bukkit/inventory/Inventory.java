// Stand-in of the Bukkit server: an inventory with a title, printed slot by slot.
package org.bukkit.inventory;

public class Inventory{

	private final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title){
		this.title = title;
		items = new ItemStack[size];
	}

	public ItemStack getItem(int index){
		return index >= 0 && index < items.length ? items[index] : null;
	}

	public void setItem(int index, ItemStack item){
		items[index] = item;
	}

	public String toString(){
		String text = title;
		for (int i = 0; i < items.length; i++){
			if (items[i] != null){
				text += "\n  " + i + ": " + items[i];
			}
		}
		return text;
	}
}
