/*
 * Tests whether a query, which may mix initial-consonant jamo with ordinary characters, occurs in
 * a text, matching each jamo against the leading consonant of a Hangul syllable. A plain substring
 * hit in the title wins first. Otherwise each start position of the text is tried, comparing the
 * query character by character through isChoseong, isHangulSyllable and toChoseong. The class
 * keeps no state.
 */
package com.elvoro.database.model;

import com.elvoro.util.StringUtils;

public class ChoseongMatcher {
	/**
	 * Ordered by the Unicode initial-consonant index, so entry k is the jamo for syllables whose
	 * offset from U+AC00 divided by 588 equals k.
	 */
	private static final char[] CHOSEONG_TABLE = {
		    '\u3131', '\u3132', '\u3134', '\u3137', '\u3138', '\u3139', // 기, 끼, 니, 디, 띠, 리
		    '\u3141', '\u3142', '\u3143', '\u3145', '\u3146', '\u3147', // 미, 비, 삐, 시, 씨, 이
		    '\u3148', '\u3149', '\u314A', '\u314B', '\u314C', '\u314D', '\u314E' // 지, 찌, 치, 키, 티, 피, 히
		};

		private static final char HANGUL_START = '\uAC00';
		private static final char HANGUL_END = '\uD7A3';
		
		private static final char CHAR_LIMIT = '\u024C';
	
		public static boolean matchesChoseong(String text, String choseongQuery, String videoTitle) {
			
			// This test ignores text, so a hit here returns true even when text is null or empty.
			if(StringUtils.isNotEmpty(videoTitle) && StringUtils.isNotEmpty(choseongQuery)) {
				if(videoTitle.contains(choseongQuery)) {
					return true;
				}
			}
			
	        if (!StringUtils.isNotEmpty(text) || !StringUtils.isNotEmpty(choseongQuery)) {
	            return false;
	        }
	        int textLength = text.length();
	        int choseongQueryLength = choseongQuery.length();
	        if (textLength - choseongQueryLength < 0) {
	            return false;
	        }
	        // Start position i stops at textLength minus the query length so i + j stays in range;
	        // a 5-char text and a 2-char query try i = 0 to 3.
	        for (int i = 0; i <= textLength - choseongQueryLength; i++) {
	            int j = 0;
	            while (j < choseongQueryLength) {
	                // A jamo query char facing a non-syllable, and any other query char, fall
	                // through to exact char equality.
	                if(isChoseong(choseongQuery.charAt(j)) && isHangulSyllable(text.charAt(i + j))){
	                    if (toChoseong(text.charAt(i + j)) != choseongQuery.charAt(j)) {
	                        break;
	                    }
	                } else if (text.charAt(i + j) != choseongQuery.charAt(j)) {
	                    break;
	                }
	                j++;
	            }
	            if (j == choseongQueryLength) {
	                return true; // Found a match
	            }
	        }
	        return false; // No match found
	    }

	    private static boolean isHangulSyllable(char ch) {
	        return ch >= HANGUL_START && ch <= HANGUL_END;
	    }

	    private static boolean isChoseong(char ch) {
		    for (char choseong : CHOSEONG_TABLE) {
		        if (choseong == ch) {
		            return true;
		        }
		    }
		    return false;
		}

	    private static char toChoseong(char ch) {
	        // Each initial consonant spans 21 vowels times 28 finals, which is 588 syllables; a
	        // char at U+AC00 + 600 gives 600 / 588 = 1, the second table entry.
	        int choseongIndex = (ch - HANGUL_START) / (21 * 28);
	        return CHOSEONG_TABLE[choseongIndex];
	    }
}
