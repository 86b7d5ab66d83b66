/*
 * Runs the stub server's main against scripted stdin lines of the form name action, then checks
 * what players and the console were printed and what the global logger recorded. Each call to run
 * starts from the given config.yml text, or from no file when the text is null.
 */
package com.garnelix;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.logging.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class getIPTest {
    private final Path config = Path.of("plugins/ServerIP/config.yml");
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();

    private String run(String texts, String lines) throws Exception {
        Files.createDirectories(config.getParent());
        Files.deleteIfExists(config);
        if (texts != null) Files.writeString(config, texts);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new handler is added on every run and writes into the same log buffer, so later checks
        // also see records from earlier runs.
        Handler handler = new StreamHandler(log, new SimpleFormatter());
        Logger.getGlobal().addHandler(handler);
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Bukkit.main(null);
        // Files.delete throws if config.yml is absent, so a run with null texts passes only if the
        // plugin created the file.
        Files.delete(config);
        // StreamHandler buffers its output, so the records reach log only after this flush.
        handler.flush();
        return out.toString("UTF-8");
    }

    @Test
    public void startWritesConfigLogsAndMissingTextSendsNothing() throws Exception {
        assertEquals("[A] \u00a7eSomeone joined.\n", run(null, "A Join\n"));
        assertTrue(log.toString().contains("[ServerIP] Enabled!"));
        assertTrue(log.toString().contains("[ServerIP] Disabled!"));
        assertEquals("", run("serverIP: ip", "A Join\n"));
        assertTrue(log.toString().contains("SEVERE: Could not read data from config.yml!"));
    }

    @Test
    public void playersAreSentTheOwnersTexts() throws Exception {
        String texts = "{serverIP: '&aip &z&L', WebsiteMessage: web, JoinMessage: join, LeaveMessage: leave, "
                + "BedEnterMessage: bed, BedLeaveMessage: up}";
        // Join, bed and quit texts reach every online player, so B's Quit still reaches B before
        // removal; &a and &L become section codes while &z stays.
        assertEquals("\u00a7cYou need to be a player to do this!\n[A] join\n[A] join\n[B] join\n[A] \u00a7aip &z\u00a7L\n"
                + "[A] web\n[A] bed\n[B] bed\n[A] up\n[B] up\n[A] leave\n[B] leave\nB is not online\n",
                run(texts, "console /serverip\nconsole /SWebsite\nA Join\nB Join\nA /serverip\nA /swebsite\n"
                + "B BedEnter\nB BedLeave\nB Quit\nB /SWebsite\n"));
    }
}
