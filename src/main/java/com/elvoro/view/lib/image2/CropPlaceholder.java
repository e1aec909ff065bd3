/*
 * Declares no fields or methods; instances carry no data.
 */
package com.elvoro.view.lib.image2;

public class CropPlaceholder {

}
