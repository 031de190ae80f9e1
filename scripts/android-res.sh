#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (their classes go onto the class path) and runs aapt,
# which makes com.lanvero.R and the resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

res_dirs=()
packages=()
IFS=: read -ra aars < "$t/aars.txt" || true
for aar in "${aars[@]}"; do
    version_dir=$(dirname "$aar")
    artifact=$(basename "$(dirname "$version_dir")")
    group_tail=$(basename "$(dirname "$(dirname "$version_dir")")")
    out="$t/aar/$group_tail.$artifact-$(basename "$version_dir")"
    if [ ! -d "$out" ]; then
        unzip -qo "$aar" -d "$out"
        for jar in "$out"/classes.jar "$out"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
        done
    fi
    case "$aar" in */androidx/*) ;; *) [ -d "$out/res" ] && res_dirs+=(-S "$out/res") ;; esac
    if [ -f "$out/AndroidManifest.xml" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)
        if [ -f "$out/classes.jar" ] && unzip -p "$out/classes.jar" | grep -aF "${pkg//.//}/R\$" > /dev/null; then
            packages+=("$pkg")
        fi
    fi
done

stamp="$t/resources.stamp"
newest=$(find src/main/res src/main/AndroidManifest.xml "$t/aars.txt" -newer "$stamp" 2>/dev/null | head -n 1 || true)
if [ ! -f "$stamp" ] || [ -n "$newest" ] || [ ! -f "$t/resources.ap_" ]; then
    cp src/main/AndroidManifest.xml "$t/AndroidManifest.xml"
    extra=$(IFS=:; echo "${packages[*]}")
    aapt package -f -m --auto-add-overlay -M "$t/AndroidManifest.xml" -I "$fw" \
        -S src/main/res "${res_dirs[@]}" --extra-packages "$extra" \
        -J "$t/generated-sources/r" -F "$t/resources.ap_"
    touch "$stamp"
fi

root=$(pwd)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/$t/AndroidManifest.xml
android_resource_apk=$root/$t/resources.ap_
android_custom_package=com.lanvero
EOF
