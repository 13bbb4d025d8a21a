#!/usr/bin/env bash
# Unpacks the AARs, puts their classes on the class path and builds R and the resources apk with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar && mkdir -p $T/aar $T/classes $T/generated-sources/r
for f in $T/aar-files/*.aar; do
    n=$(basename "$f" .aar)
    mkdir -p $T/aar/$n && unzip -q -o "$f" -d $T/aar/$n
done
rm -rf $T/aar-files
# aapt (v1) fix-ups for res written for aapt2
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"\s*/>#<attr name="\1"/>#g' {} +
S="-S src/main/res"
PKGS="ads.exchange:ads.exchange.sdk"
for d in $T/aar/*/; do
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
    for j in "$d"libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
    [ -d "$d/res" ] && S="$S -S $d/res"
    if [ -s "$d/R.txt" ]; then
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        [ -n "$p" ] && PKGS="$PKGS:$p"
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml $S -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r --extra-packages "$PKGS" \
    -F $T/resources.ap_
