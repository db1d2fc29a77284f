#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AAR
# dependencies to target/aar/all (and the compile-scope ones also to target/aar/compile). It
#  1. unzips each AAR and its classes.jar (+ libs/*.jar) into target/classes (compile scope: then on
#     kotlinc's, javac's and surefire's class paths) or target/test-classes (test scope);
#  2. runs Debian's aapt over src/main/res + every AAR's res (+ assets): target/generated-sources/r
#     (R for the app package, the extra packages and every AAR package with an R.txt; non-final ids)
#     and target/resources.ap_ (binary resources for Robolectric);
#  3. writes the data binding classes of the tagged layouts (tools/gen-bindings.py);
#  4. writes com/android/tools/test_config.properties for Robolectric.
# Needs: aapt + android-framework-res (apt-get install -y aapt android-framework-res), unzip, python3.
# Usage: android-prepare.sh <basedir> <builddir> [extra app packages, colon separated]
set -euo pipefail

base=$1
build=$2
extra_app_packages=${3:-}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
aapt=${AAPT:-aapt}

command -v "$aapt" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

manifest=$base/src/main/AndroidManifest.xml
gen=$build/generated-sources/r
rm -rf "$build/aars" "$gen" "$build/generated-sources/binding"
mkdir -p "$build/aars" "$build/classes" "$build/test-classes/com/android/tools" "$gen"

extract() { # <zip> <dir>
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else mkdir -p "$2" && (cd "$2" && jar xf "$1"); fi
}
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

res_args=()
asset_args=()
packages=()
for aar in "$build"/aar/all/*.aar; do
  [ -e "$aar" ] || continue
  if [ -e "$build/aar/compile/$(basename "$aar")" ]; then classes=$build/classes; else classes=$build/test-classes; fi
  dir=$build/aars/$(basename "$aar" .aar)
  extract "$aar" "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then extract "$jar" "$classes"; fi
  done
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(pkg_of "$dir/AndroidManifest.xml")")
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # AARs are made for aapt2; aapt1 wants <item type="id">, no re-declared framework attrs, and
    # ids declared before use
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" -name '*.xml' -not -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -d "$dir/assets" ]; then asset_args+=(-A "$dir/assets"); fi
done

app_package=$(pkg_of "$manifest")
if [ -n "$extra_app_packages" ]; then packages+=(${extra_app_packages//:/ }); fi
extra=$(printf '%s\n' "${packages[@]}" | grep -v -x -F "$app_package" | sort -u | paste -sd: -)

app_args=(-S "$base/src/main/res")
if [ -d "$base/src/main/assets" ]; then app_args+=(-A "$base/src/main/assets"); fi

"$aapt" package -f -m --auto-add-overlay --non-constant-id \
  -M "$manifest" -I "$framework" \
  "${app_args[@]}" "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages "$extra" \
  -J "$gen" -F "$build/resources.ap_"

python3 "$base/tools/gen-bindings.py" "$base/src/main/res/layout" \
  "$base/src/main/java/com/jallenia/wifi/DataBinderMapperImpl.java" "$app_package" "$build/generated-sources/binding"

cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$build/resources.ap_
android_custom_package=$app_package
PROPS
echo "android-prepare: R for $app_package and $(tr ':' '\n' <<<"$extra" | wc -l) more packages"
