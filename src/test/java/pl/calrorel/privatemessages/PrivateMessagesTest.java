package pl.calrorel.privatemessages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Each command as a player or the console runs it on the stand-in server, which loads the plug-in from plugin.yml. */
class PrivateMessagesTest{

	/**
	 * A fresh folder for each test, so no data.yml is shared between tests.
	 */
	@TempDir
	File folder;
	StandInServer server;

	/** Starts the server with Steve, and Alex, who has the plug-in's permissions. */
	void start(String... plugins) throws Exception{
		server = new StandInServer(folder, plugins);
		// A join line gives a name and then op or permission nodes; Alex's nodes only count once
		// Vault is loaded.
		run("join Steve", "join Alex pm.admin pm.history pm.ignore pm.sound");
	}

	/** What the lines print, without colour codes. */
	List<String> run(String... lines) throws Exception{
		// Only lines printed after this point are returned.
		int from = server.output.size();
		for (String line : lines){
			server.run(line);
		}
		List<String> printed = new ArrayList<String>();
		for (String line : server.output.subList(from, server.output.size())){
			// Drops each section sign and the character after it, which is what the colour codes
			// turn into.
			printed.add(line.replaceAll("\u00A7.", ""));
		}
		return printed;
	}

	@Test
	void startAndReload() throws Exception{
		start();
		assertTrue(new File(folder, "PrivateMessages/sounds.yml").exists());
		assertEquals(List.of("[CONSOLE] PrivateMessages reloaded.", "[Steve] You have no permission."), run("console /privatemessages reload", "Steve /privatemessages reload"));
		File lang = new File(folder, "PrivateMessages/lang.yml");
		// The file is edited on disk, so only the reload below picks the new text up.
		Files.writeString(lang.toPath(), Files.readString(lang.toPath()).replace("PrivateMessages reloaded.", "Reloaded anew."));
		assertEquals(List.of("[Op] Reloaded anew."), run("join Op op", "Op /privatemessages reload"));
		// After the restart, the edited lang.yml is kept, and with Vault Alex's pm.admin now
		// allows the reload without op.
		start("Vault");
		assertEquals(List.of("[Alex] Reloaded anew.", "[Steve] You have no permission."), run("Alex /privatemessages reload", "Steve /privatemessages reload"));
	}

	@Test
	void sendAndReply() throws Exception{
		start("Vault");
		// The lowercase "alex" still reaches Alex, and with no sound chosen number 1 plays.
		assertEquals(List.of("[Steve] [me -> Alex] hello there", "[Alex] [Steve -> me] hello there", "[Alex] hears entity.experience_orb.pickup"), run("Steve /msg alex hello there"));
		assertEquals(List.of("[Steve] Usage: /msg <player> <message>", "[Steve] Bob is not online."), run("Steve /msg Alex", "Steve /msg Bob hi"));
		// Alex replies without a name and reaches Steve, since the first message set replies both
		// ways.
		assertEquals(List.of("[Alex] [me -> Steve] hi back", "[Steve] [Alex -> me] hi back", "[Steve] hears entity.experience_orb.pickup"), run("Alex /reply hi back"));
		assertEquals(List.of("[Newcomer] There is nobody to reply to.", "[Newcomer] Usage: /reply <message>"), run("join Newcomer", "Newcomer /reply hi", "Newcomer /reply"));
	}

	@Test
	void offlineMessages() throws Exception{
		start("Vault");
		// The "$5" checks that the text is put in literally; the restart shows the message is kept
		// in data.yml.
		run("Steve /omsg Alex costs $5");
		start("Vault");
		assertEquals(List.of("[Alex] Offline message 1:", "[Alex] From: Steve", "[Alex] Message: costs $5", "[Alex] /pmclear clears your offline messages."), run("Alex /pmread 1"));
		// An out-of-range number and a non-number get the same answer.
		assertEquals(List.of("[Alex] There is no such offline message.", "[Alex] There is no such offline message.", "[Alex] Usage: /pmread <number>"), run("Alex /pmread 9", "Alex /pmread x", "Alex /pmread"));
		// The second clear finds an empty list, so it reports that there were none.
		assertEquals(List.of("[Alex] Offline messages cleared.", "[Alex] You have no offline messages."), run("Alex /pmclear", "Alex /pmclear"));
		File config = new File(folder, "PrivateMessages/config.yml");
		Files.writeString(config.toPath(), "OfflineMessaging:\n  Type: join\n");
		// config.yml is replaced whole; subList skips the reload line.
		assertEquals(List.of("[Steve] Offline messages are turned off."), run("console /privatemessages reload", "Steve /omsg Alex hi").subList(1, 2));
	}

	@Test
	void ignore() throws Exception{
		start("Vault");
		assertEquals(List.of("[Alex] You now ignore Steve.", "[Steve] Alex ignores you.", "[Alex] Ignored players:", "[Alex] - Steve"), run("Alex /ignore Steve", "Steve /msg Alex hi", "Alex /ignored"));
		// A second /ignore of the same name removes it again.
		assertEquals(List.of("[Alex] You no longer ignore Steve.", "[Steve] [me -> Alex] hi"), run("Alex /ignore Steve", "Steve /msg Alex hi").subList(0, 2));
		assertEquals(List.of("[Steve] You have no permission.", "[CONSOLE] Only a player can use this command."), run("Steve /ignored", "console /ignored"));
		start();
		// Without Vault, Steve, who was refused above, gets the list, and he never ignored anyone.
		assertEquals(List.of("[Steve] Ignored players:", "[Steve] You ignore nobody."), run("Steve /ignored"));
	}

	@Test
	void spy() throws Exception{
		start("Vault");
		assertEquals(List.of("[Alex] Spy mode on.", "[Steve] You have no permission."), run("Alex /pmspy", "Steve /pmspy"));
		assertTrue(run("join Bob", "Steve /msg Bob secret").contains("[Alex] [Spy] Steve -> Bob: secret"));
		// Alex is a party here, so she gets no spy copy.
		assertTrue(run("Steve /msg Alex hi").stream().noneMatch(line -> line.contains("[Spy]")));
		assertEquals(List.of("[Alex] Spy mode off."), run("Alex /pmspy"));
		assertTrue(run("Steve /msg Bob secret").stream().noneMatch(line -> line.startsWith("[Alex]")));
	}

	@Test
	void soundSettings() throws Exception{
		start("Vault");
		assertEquals(List.of("[Alex] Sound settings changed.", "[Steve] [me -> Alex] hi", "[Alex] [Steve -> me] hi"), run("Alex /pmsound false", "Steve /msg Alex hi"));
		assertEquals("[Alex] hears block.note_block.pling", run("Alex /pmsound true", "Alex /pmsound 2", "Steve /msg Alex hi").get(4));
		assertEquals(List.of("[Alex] There is no such sound.", "[Steve] You have no permission."), run("Alex /pmsound 99", "Steve /pmsound 2"));
	}

	@Test
	void soundSelection() throws Exception{
		start("Vault");
		String page = run("Alex /pmsound sel").get(0);
		assertTrue(page.startsWith("[Alex] opens Sounds 1") && page.contains("2: NOTE_BLOCK Sound 3 [block.note_block.bell]"), page);
		// Slot 2 of page 1 gives index (1 - 1) * 45 + 2 = 2, the third key "3", whose item is
		// Sound 3.
		assertEquals(List.of("[Alex] Sound settings changed."), run("Alex click 2"));
		assertEquals("[Alex] hears block.note_block.bell", run("Steve /msg Alex hi").get(2));
	}

	@Test
	void history() throws Exception{
		start("Vault");
		assertEquals(List.of("[Alex] No messages found."), run("Alex /pmhistory"));
		run("join Bob", "Steve /msg Alex one", "Steve /msg Bob two", "Bob /msg Alex three");
		// Alex's history holds "one" and "three" but not "two", so splitting on PAPER gives 3
		// parts for 2 items.
		assertEquals(3, run("Alex /pmhistory").get(1).split("PAPER").length);
		assertTrue(run("Alex /pmhistory Steve").get(1).endsWith("0: PAPER Steve -> Alex [one]"));
		// With two names the history shown is Steve's with Bob, though Alex asks.
		assertTrue(run("Alex /pmhistory Steve Bob").get(1).endsWith("0: PAPER Steve -> Bob [two]"));
		run("Steve /msg Alex four");
		// "one" fills slot 0, so the newer message with Steve is in slot 1.
		assertTrue(run("Alex /pmhistory Steve").get(1).endsWith("1: PAPER Steve -> Alex [four]"));
		assertEquals(List.of("[Steve] You have no permission.", "[Steve] You have no permission."), run("Steve /pmhistory", "Steve /pmhistory Alex Bob"));
	}

	@Test
	void historyPages() throws Exception{
		start("Vault");
		// 46 messages make (46 + 44) / 45 = 2 pages: m1 to m45 on page 1 and m46 alone in slot 0
		// of page 2.
		for (int i = 1; i <= 46; i++){
			run("Steve /msg Alex m" + i);
		}
		assertTrue(run("Alex /pmhistory").get(1).endsWith("53: ARROW Next page []"));
		assertTrue(run("Alex click 53").get(0).endsWith("History 2\n  0: PAPER Steve -> Alex [m46]\n  45: ARROW Previous page []"));
		assertTrue(run("Alex click 45").get(0).startsWith("[Alex] opens History 1\n  0: PAPER Steve -> Alex [m1]"));
		// A paper item is not a note block, so the click is cancelled and nothing is printed.
		assertEquals(List.of(), run("Alex click 0"));
	}
}
