#!/bin/bash
# Part of the build (Maven runs it in generate-sources; the argument is Debian's framework-res.apk).
# Maven puts no AAR on a class path, so this unpacks the AARs copied to target/aars (and the test
# ones in target/test-aars), adds their classes to target/classes (target/test-classes), and
# compiles the app's resources with theirs by aapt, which writes R for the app and each AAR package.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
res=(-S src/main/res)
pkgs=()
unpack() { # aar, classes dir
    local d=$t/aar/$(basename "$1" .aar)
    rm -rf "$d" && mkdir -p "$d" "$2"
    (cd "$d" && jar xf "$OLDPWD/$1")
    if [ -f "$d/classes.jar" ]; then (cd "$2" && jar xf "$OLDPWD/$d/classes.jar"); fi
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    return 0
}
for aar in $t/aars/*.aar; do unpack "$aar" $t/classes; done
for aar in $t/test-aars/*.aar; do unpack "$aar" $t/test-classes; done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -F $t/app.ap_ \
    -M src/main/AndroidManifest.xml -I "$1" "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
