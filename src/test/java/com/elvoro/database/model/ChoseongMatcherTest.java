/*
 * Checks Korean initial-consonant search: a typed run of initials or syllables must match a
 * contiguous run of the title, with the third argument used when the title is empty.
 */
package com.elvoro.database.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChoseongMatcherTest {

    @Test
    public void matchesTitleByTypedInitials() {
        assertTrue(ChoseongMatcher.matchesChoseong("안녕하세요", "ㅎㅅ", null));
        assertTrue(ChoseongMatcher.matchesChoseong("안녕하세요", "ㅇㄴㅎㅅㅇ", null));
        assertTrue(ChoseongMatcher.matchesChoseong("뮤직 비디오", "ㅁㅈ ㅂ", null));
        assertTrue(ChoseongMatcher.matchesChoseong("안녕하세요", "녕ㅎ", null));
        assertTrue(ChoseongMatcher.matchesChoseong("", "MV", "Best MV"));
        // The initial of 하 is followed by that of 세, not 요, so initials that skip a syllable do
        // not match.
        assertFalse(ChoseongMatcher.matchesChoseong("안녕하세요", "ㅎㅇ", null));
        assertFalse(ChoseongMatcher.matchesChoseong("안녕", "ㅇㄴㅎ", null));
        // An empty query fails even though the fallback text equals the title.
        assertFalse(ChoseongMatcher.matchesChoseong("안녕", "", "안녕"));
    }
}
