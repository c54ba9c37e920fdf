#!/bin/bash
# Unpacks the AARs that Maven copied into target/aars, puts their classes on the class paths and
# links the app's and the libraries' resources with Debian's aapt into target/resources.ap_,
# generating R for the app package and for each library package that has resources.
set -e
cd "$(dirname "$0")/.."
T=target
RES_ARGS=()
PACKAGES=()
unpack() { # $1 aar folder, $2 classes dir
    for aar in "$T/aars/$1"/*.aar; do
        [ -e "$aar" ] || continue
        [ "$1" = test ] && [ -e "$T/aars/main/$(basename "$aar")" ] && continue
        dir="$T/aar/$1/$(basename "$aar" .aar)"
        rm -rf "$dir" && mkdir -p "$dir" "$2"
        (cd "$dir" && jar xf "$OLDPWD/$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && (cd "$2" && jar xf "$OLDPWD/$jar")
        done
        if [ "$1" = main ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
            RES_ARGS+=(-S "$dir/res")
            PACKAGES+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
        fi
    done
}
unpack main "$T/classes"
unpack test "$T/test-classes"
mkdir -p "$T/generated-sources/r"
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${RES_ARGS[@]}" -A src/main/assets --extra-packages "$EXTRA" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
