#!/usr/bin/env python3
"""Writes a placeholder PNG for every R.drawable name the Java code uses, and the bundled font copies.

Each PNG is one solid shape on a transparent background (backgrounds fill the square), coloured from a
hash of its name. Selected/focused variants get the complementary colour and a white-and-dark ring.
Fonts: every fontN.ttf/.otf asset the code names is a copy of Quicksand (Debian package fonts-quicksand).
Usage: python3 build/make-placeholders.py   (from anywhere; standard library only)
"""
import colorsys
import hashlib
import math
import os
import re
import shutil
import struct
import zlib

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main")
OUT = os.path.join(ROOT, "res", "drawable-nodpi")
# Small icons set beside text (compound drawables) are packed at xxhdpi, a third of their pixel size.
ICON_OUT = os.path.join(ROOT, "res", "drawable-xxhdpi")
ICON = re.compile(r"_icon(_[a-z]+)?$")
ASSETS = os.path.join(ROOT, "assets")
FONT_SOURCE = "/usr/share/fonts/truetype/quicksand/Quicksand-Regular.ttf"
SIZE = 96
VARIANT = re.compile(r"_(selected|select|focus|pressed|press|on|active|hover)$")
FULL = re.compile(r"^(b\d*|bg.*|background.*|mgbg|header_selection_slider_base|gradient_.*)$")
GOLDEN = 0.618033988749895


def java_names(pattern):
    names = set()
    for d, _, files in os.walk(os.path.join(ROOT, "java")):
        for f in files:
            if f.endswith(".java"):
                with open(os.path.join(d, f), encoding="utf-8") as fh:
                    names.update(re.findall(pattern, fh.read()))
    return sorted(names)


def unit(text, salt):
    return int(hashlib.sha1((salt + text).encode()).hexdigest()[:8], 16) / 0xFFFFFFFF


def luminance(rgb):
    lin = [c / 12.92 if c <= 0.04045 else ((c + 0.055) / 1.055) ** 2.4 for c in rgb]
    return 0.2126 * lin[0] + 0.7152 * lin[1] + 0.0722 * lin[2]


def colour(hue, target):
    """Colour of this hue whose luminance is target (0.15..0.21 keeps white and black text readable)."""
    lo, hi = 0.0, 1.0
    for _ in range(30):
        mid = (lo + hi) / 2
        if luminance(colorsys.hls_to_rgb(hue, mid, 0.6)) < target:
            lo = mid
        else:
            hi = mid
    return tuple(int(round(c * 255)) for c in colorsys.hls_to_rgb(hue, lo, 0.6))


def hue_of(name):
    """Names in a numbered series step round the colour wheel by the golden ratio, so neighbours differ."""
    m = re.match(r"^(.*?)(\d+)$", name)
    if m:
        return (unit(m.group(1), "hue") + int(m.group(2)) * GOLDEN) % 1.0
    return unit(name, "hue")


def sd_box(px, py, hw, hh, rad):
    qx = abs(px) - (hw - rad)
    qy = abs(py) - (hh - rad)
    return math.hypot(max(qx, 0.0), max(qy, 0.0)) + min(max(qx, qy), 0.0) - rad


def distance_fn(kind):
    h = SIZE / 2.0
    if kind == "full":
        return lambda x, y: sd_box(x, y, h, h, 0.0)
    if kind == "circle":
        return lambda x, y: math.hypot(x, y) - (h - 6)
    if kind == "rounded":
        return lambda x, y: sd_box(x, y, h - 8, h - 8, 16.0)
    return lambda x, y: sd_box(x, y, h - 6, h - 22, 3.0)


def mix(a, b, t):
    return tuple(int(round(a[i] + (b[i] - a[i]) * t)) for i in range(3))


def render(kind, fill, ring):
    sd = distance_fn(kind)
    rows = []
    for j in range(SIZE):
        row = bytearray([0])
        y = j + 0.5 - SIZE / 2.0
        for i in range(SIZE):
            d = sd(i + 0.5 - SIZE / 2.0, y)
            alpha = min(max(0.5 - d, 0.0), 1.0)
            if alpha == 0.0:
                row += b"\0\0\0\0"
                continue
            rgb = fill
            if ring:
                depth = -d
                rgb = mix((255, 255, 255), (26, 26, 26), min(max(depth - 4.0, 0.0), 1.0))
                rgb = mix(rgb, fill, min(max(depth - 8.0, 0.0), 1.0))
            row += bytes(rgb) + bytes([int(round(alpha * 255))])
        rows.append(bytes(row))
    return b"".join(rows)


def png(raw):
    def chunk(tag, data):
        return struct.pack(">I", len(data)) + tag + data + struct.pack(">I", zlib.crc32(tag + data) & 0xFFFFFFFF)
    header = struct.pack(">IIBBBBB", SIZE, SIZE, 8, 6, 0, 0, 0)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", header) + chunk(b"IDAT", zlib.compress(raw, 9))
            + chunk(b"IEND", b""))


def base_colour(name):
    return colour(hue_of(name), 0.15 + 0.06 * unit(name, "lum"))


def kind_of(name):
    if FULL.match(name):
        return "full"
    return ("circle", "rounded", "rect")[int(unit(name, "shape") * 3) % 3]


def main():
    os.makedirs(OUT, exist_ok=True)
    os.makedirs(ICON_OUT, exist_ok=True)
    names = java_names(r"R\.drawable\.([A-Za-z0-9_]+)")
    for name in names:
        m = VARIANT.search(name)
        twin = name[:m.start()] if m else None
        if twin in names:
            h, l, s = colorsys.rgb_to_hls(*[c / 255.0 for c in base_colour(twin)])
            fill = colour((h + 0.5) % 1.0, luminance(colorsys.hls_to_rgb(h, l, s)))
            kind, ring = kind_of(twin), True
        elif name.endswith("_white") and name[:-6] in names:
            fill, kind, ring = (238, 238, 238), kind_of(name[:-6]), False
        else:
            fill, kind, ring = base_colour(name), kind_of(name), False
        with open(os.path.join(ICON_OUT if ICON.search(name) else OUT, name + ".png"), "wb") as fh:
            fh.write(png(render(kind, fill, ring)))
    print("wrote %d drawables to %s" % (len(names), OUT))

    fonts = java_names(r"\"(font\d+\.(?:ttf|otf))\"")
    if os.path.exists(FONT_SOURCE):
        os.makedirs(ASSETS, exist_ok=True)
        for f in fonts:
            shutil.copyfile(FONT_SOURCE, os.path.join(ASSETS, f))
        print("copied %s to %d font assets" % (FONT_SOURCE, len(fonts)))
    else:
        print("%s missing (apt-get install fonts-quicksand); fonts not copied" % FONT_SOURCE)


if __name__ == "__main__":
    main()
