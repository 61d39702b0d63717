#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs' classes, compiles and links the Android
# resources with aapt2 (R classes, resources.ap_), and writes the file Robolectric reads the app's
# resources from. Libraries built on the old support library are moved to AndroidX names
# (scripts/jetify.py).
set -euo pipefail
OUT="$1"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$OUT/classes"

# AARs: classes into target/classes, resources compiled once per AAR.
mkdir -p "$OUT/aar-x" "$OUT/flats"
packages=""
libflats=()
for aar in "$OUT"/aar/*.aar; do
    name="$(basename "$aar" .aar)"
    dir="$OUT/aar-x/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    if [ ! -f "$dir/.classes-done" ] || [ ! -d "$OUT/classes/androidx" ]; then
        rm -rf "$dir/classes"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$dir/classes"
        done
        python3 "$BASE/scripts/jetify.py" "$dir/classes"
        [ -d "$dir/classes" ] && cp -r "$dir/classes/." "$OUT/classes/"
        touch "$dir/.classes-done"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        if [ ! -f "$OUT/flats/$name.zip" ]; then
            aapt2 compile --dir "$dir/res" -o "$OUT/flats/$name.zip"
        fi
        libflats+=(-R "$OUT/flats/$name.zip")
        pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
        [ -n "$pkg" ] && packages="$packages:$pkg"
    fi
done

# App resources; the library's R (cn.pk.mylibrary.R) is made from the same set.
rm -f "$OUT/flats/app.zip"
aapt2 compile --dir "$BASE/src/main/res" -o "$OUT/flats/app.zip"
rm -rf "$OUT/generated-sources/r"
mkdir -p "$OUT/generated-sources/r"
aapt2 link -I "$FRAMEWORK" --manifest "$BASE/src/main/AndroidManifest.xml" \
    -o "$OUT/resources.ap_" --java "$OUT/generated-sources/r" --auto-add-overlay \
    --extra-packages "cn.pk.mylibrary$packages" --non-final-ids \
    "${libflats[@]}" -R "$OUT/flats/app.zip"

mkdir -p "$OUT/classes/com/android/tools" "$OUT/assets"
cat > "$OUT/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$OUT/assets
android_custom_package=com.app.meal
EOF
