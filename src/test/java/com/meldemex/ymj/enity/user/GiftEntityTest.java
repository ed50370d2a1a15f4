/*
 * Checks that GiftEntity survives a Parcel round trip and how its self price falls back to the
 * market price.
 */
package com.meldemex.ymj.enity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.meldemex.ymj.AppTest;

import org.junit.Test;

public class GiftEntityTest extends AppTest {

    @Test
    public void parcelKeepsEveryFieldInOrder() {
        GiftEntity gift = new GiftEntity();
        gift.setItemid("1");
        gift.setItemname("rose");
        gift.setSpecid("2");
        gift.setMarketprice("9.9");
        gift.setPicpath("p.png");
        gift.setCount("3");
        gift.setSpecname("red");
        gift.setSelfprice("8.8");
        Parcel parcel = Parcel.obtain();
        gift.writeToParcel(parcel, 0);
        // The read position must go back to 0 before reading; otherwise CREATOR would start at the
        // end of the written data.
        parcel.setDataPosition(0);
        GiftEntity copy = GiftEntity.CREATOR.createFromParcel(parcel);
        // Joining all eight getters checks every field and its order in one assert, because a
        // swapped read puts a value in the wrong slot.
        assertEquals("1 rose 2 9.9 p.png 3 red 8.8", String.join(" ", copy.getItemid(), copy.getItemname(), copy.getSpecid(),
                copy.getMarketprice(), copy.getPicpath(), copy.getCount(), copy.getSpecname(), copy.getSelfprice()));
    }

    @Test
    public void selfpriceFallsBackToMarketprice() {
        GiftEntity gift = new GiftEntity();
        gift.setSelfprice("");
        assertEquals("", gift.getSelfprice());
        gift.setSelfprice(null);
        assertNull(gift.getSelfprice());
        // With no market price, an empty or null self price comes back unchanged. Once the market
        // price is 9.9, the null self price yields 9.9. After that, neither an empty self price
        // nor a new market price of 5 changes the result.
        gift.setMarketprice("9.9");
        assertEquals("9.9", gift.getSelfprice());
        gift.setSelfprice("");
        gift.setMarketprice("5");
        assertEquals("9.9", gift.getSelfprice());
    }
}
