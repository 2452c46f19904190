package com.google.android.gms.maps.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import com.elrolia.AppTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The map value classes (LatLng j, bounds k and its builder l, the options) and their parcels. */
@RunWith(AppTestRunner.class)
public class MapValuesTest {

    @Test
    public void latLngWrapsLongitudeAndClampsLatitude() {
        j p = new j(100, 190);
        assertEquals(90, p.b, 0);
        assertEquals(-170, p.c, 0);
        p = new j(-95, -190);
        assertEquals(-90, p.b, 0);
        assertEquals(170, p.c, 0);
        assertEquals(-180, new j(0, 180).c, 0);
        assertEquals(new j(45.5, 179.5), new j(45.5, -180.5));
    }

    @Test
    public void boundsBuilderSpansThePointsAcrossTheAntimeridianToo() {
        k plain = new l().a(new j(1, 10)).a(new j(-2, 20)).a(new j(0, 15)).a();
        assertEquals(new j(-2, 10), plain.b);
        assertEquals(new j(1, 20), plain.c);
        // 170 then -175: the short way round is eastward over the antimeridian
        l builder = new l().a(new j(10, 170)).a(new j(-5, -175));
        k wrapped = builder.a();
        assertEquals(new j(-5, 170), wrapped.b);
        assertEquals(new j(10, -175), wrapped.c);
        // 175 lies inside the wrapped range; 0 is nearer the west edge
        builder.a(new j(0, 175));
        assertEquals(new j(10, -175), builder.a().c);
        assertEquals(new j(-5, 0), builder.a(new j(0, 0)).a().b);
    }

    @Test
    public void emptyBoundsBuilderRefusesToBuild() {
        try {
            new l().a();
            fail("built bounds with no points");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void eachValueClassComesBackThroughItsCreator() {
        j point = new j(12.5, -45.25);
        j back = (j) roundTrip(point, j.a);
        assertEquals(point, back);
        assertEquals(1, back.a());

        k bounds = (k) roundTrip(new k(new j(1, 2), new j(3, 4)), k.a);
        assertEquals(new j(1, 2), bounds.b);
        assertEquals(new j(3, 4), bounds.c);
        assertEquals(1, bounds.a());

        f circle = (f) roundTrip(new f(1, point, 250.5, 2f, 0xff0000ff, 0x400000ff, 3f, true), f.a);
        assertEquals(point, circle.b());
        assertEquals(250.5, circle.c(), 0);
        assertEquals(Arrays.asList(2f, 0xff0000ff, 0x400000ff, 3f, true),
                Arrays.asList(circle.d(), circle.e(), circle.f(), circle.g(), circle.h()));

        Bitmap pin = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        a_2 icon = com.google.android.gms.maps.b.b.a(pin);
        p marker = (p) roundTrip(new p().a(point).a("Ann").b("Main St").a(icon), p.a);
        assertEquals(point, marker.c());
        assertEquals("Ann", marker.d());
        assertEquals("Main St", marker.e());
        assertSame(icon.a().asBinder(), marker.b());
        assertEquals(Arrays.asList(0.5f, 1f, false, true, false, 0f, 0.5f, 0f, 1f),
                Arrays.asList(marker.f(), marker.g(), marker.h(), marker.i(), marker.j(), marker.k(), marker.l(),
                        marker.m(), marker.n()));
        assertEquals(null, ((p) roundTrip(new p(), p.a)).b());

        Binder binder = new Binder();
        h overlay = (h) roundTrip(new h(1, binder, point, 1f, 2f, bounds, 3f, 4f, false, 5f, 6f, 7f), h.a);
        assertSame(binder, overlay.a());
        assertEquals(point, overlay.c());
        assertEquals(new j(3, 4), overlay.f().c);
        assertEquals(Arrays.asList(1, 1f, 2f, 3f, 4f, false, 5f, 6f, 7f), Arrays.asList(overlay.b(), overlay.d(),
                overlay.e(), overlay.g(), overlay.h(), overlay.l(), overlay.i(), overlay.j(), overlay.k()));

        ArrayList<j> ring = new ArrayList<>(Arrays.asList(new j(0, 0), new j(0, 1), new j(1, 1)));
        r polygon = (r) roundTrip(new r(1, ring, new ArrayList(), 4f, 0xff00ff00, 0x2000ff00, 1f, false, true), r.a);
        assertEquals(ring, polygon.c());
        assertTrue(polygon.b().isEmpty());
        assertEquals(Arrays.asList(1, 4f, 0xff00ff00, 0x2000ff00, 1f, false, true), Arrays.asList(polygon.a(),
                polygon.d(), polygon.e(), polygon.f(), polygon.g(), polygon.h(), polygon.i()));

        t line = (t) roundTrip(new t(1, ring, 6f, 0xffff0000, 2f, false, true), t.a);
        assertEquals(ring, line.b());
        assertEquals(Arrays.asList(1, 6f, 0xffff0000, 2f, false, true),
                Arrays.asList(line.a(), line.c(), line.d(), line.e(), line.f(), line.g()));

        w tile = (w) roundTrip(new w(1, 256, 128, new byte[] {1, 2, 3}), w.a);
        assertEquals(Arrays.asList(1, 256, 128), Arrays.asList(tile.a(), tile.b, tile.c));
        assertArrayEquals(new byte[] {1, 2, 3}, tile.d_3);
        assertEquals(null, ((w) roundTrip(new w(), w.a)).d_3);

        y tiles = (y) roundTrip(new y(1, binder, false, 0.25f, false), y.a);
        assertSame(binder, tiles.b());
        assertEquals(Arrays.asList(1, false, 0.25f, true), Arrays.asList(tiles.a(), tiles.d(), tiles.c(), tiles.e()));
    }

    /** Writes value, reads it back with creator from the start, and checks the whole parcel was read. */
    private static Object roundTrip(Parcelable value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Object back = creator.createFromParcel(parcel);
            assertEquals(parcel.dataSize(), parcel.dataPosition());
            return back;
        } finally {
            parcel.recycle();
        }
    }
}
