// Stand-in of the Bukkit server: an item's name and lore.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta{

	private String displayname;
	private List<String> lore;

	public String getDisplayName(){
		return displayname;
	}

	public void setDisplayName(String displayname){
		this.displayname = displayname;
	}

	public List<String> getLore(){
		return lore;
	}

	public void setLore(List<String> lore){
		this.lore = lore;
	}
}
