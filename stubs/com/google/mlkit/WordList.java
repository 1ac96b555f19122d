// Not part of ML Kit: the word list (words.tsv) behind the translate and language-id stand-ins.
// Its header names the languages offered; each row holds one word per language.
package com.google.mlkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WordList {

    public static final List<String> LANGUAGES;
    private static final List<String[]> ROWS = new ArrayList<>();
    private static final Pattern WORD = Pattern.compile("\\p{L}+");

    static {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                WordList.class.getResourceAsStream("words.tsv"), StandardCharsets.UTF_8))) {
            LANGUAGES = List.of(reader.readLine().split("\t"));
            String line;
            while ((line = reader.readLine()) != null) {
                ROWS.add(line.split("\t"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private WordList() {
    }

    /** Replaces each known word (matched lower-case) by its row's word in `to`; the rest stays. */
    public static String translate(String text, String from, String to) {
        int source = LANGUAGES.indexOf(from);
        int target = LANGUAGES.indexOf(to);
        Matcher matcher = WORD.matcher(text);
        StringBuilder out = new StringBuilder();
        while (matcher.find()) {
            String word = matcher.group();
            String lower = word.toLowerCase(Locale.ROOT);
            for (String[] row : ROWS) {
                if (row[source].equals(lower)) {
                    word = row[target];
                    break;
                }
            }
            matcher.appendReplacement(out, Matcher.quoteReplacement(word));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    /** The language whose column matches the most words (first column wins a tie), or "und". */
    public static String identify(String text) {
        int[] hits = new int[LANGUAGES.size()];
        Matcher matcher = WORD.matcher(text.toLowerCase(Locale.ROOT));
        while (matcher.find()) {
            for (String[] row : ROWS) {
                for (int i = 0; i < hits.length; i++) {
                    if (row[i].equals(matcher.group())) hits[i]++;
                }
            }
        }
        int best = -1;
        for (int i = 0; i < hits.length; i++) {
            if (hits[i] > 0 && (best < 0 || hits[i] > hits[best])) best = i;
        }
        return best < 0 ? "und" : LANGUAGES.get(best);
    }
}
